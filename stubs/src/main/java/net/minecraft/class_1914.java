/*
 * Stand-in for Minecraft 1.21.1's class_1914 (trade offer): keeps every value its constructors
 * take and gives them back.
 */
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    private final class_9306 firstBuy;
    private final Optional<class_9306> secondBuy;
    private final class_1799 sell;
    /**
     * Final here, so an offer never records a trade. In the game, the use count grows with each
     * trade and the offer is disabled once it reaches maxUses.
     */
    private final int uses;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private final int demandBonus;

    public class_1914(class_9306 buy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buy, Optional.empty(), sell, 0, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int uses, int maxUses,
                      int merchantExperience, float priceMultiplier) {
        this(firstBuy, secondBuy, sell, uses, maxUses, merchantExperience, priceMultiplier, 0);
    }

    public class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int uses, int maxUses,
                      int merchantExperience, float priceMultiplier, int demandBonus) {
        this.firstBuy = firstBuy;
        this.secondBuy = secondBuy;
        this.sell = sell;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
        this.demandBonus = demandBonus;
    }

    public class_9306 method_57556() {
        return this.firstBuy;
    }

    public Optional<class_9306> method_57557() {
        return this.secondBuy;
    }

    public class_1799 method_8250() {
        return this.sell;
    }

    public int method_8249() {
        return this.uses;
    }

    public int method_8248() {
        return this.maxUses;
    }

    public int method_19279() {
        return this.merchantExperience;
    }

    public float method_19278() {
        return this.priceMultiplier;
    }

    public int method_21725() {
        return this.demandBonus;
    }
}
