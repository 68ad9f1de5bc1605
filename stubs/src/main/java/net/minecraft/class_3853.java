/*
 * Stand-in for Minecraft 1.21.1's class_3853 (trade offers): the offer factory type (class_1652),
 * the sell-item (class_4165) and sell-enchanted-tool (class_4163) factories, and the wandering
 * trader's tables, which start empty here and are filled through TradeOfferHelper.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_3853 {
    /** Host: the wandering trader's offer factories by level (standard path). */
    public static final Map<Integer, List<class_1652>> WANDERING_TRADER_OFFERS = new TreeMap<>();

    /** Host: the wandering trader's pools by id (trade-rebalance path), in order. */
    public static final Map<class_2960, Pool> REBALANCED_WANDERING_TRADER_POOLS = new LinkedHashMap<>();
    public static final class_2960 BUY_ITEMS_POOL = pool("buy_items", 2);
    public static final class_2960 SELL_COMMON_ITEMS_POOL = pool("sell_common_items", 5);
    public static final class_2960 SELL_SPECIAL_ITEMS_POOL = pool("sell_special_items", 2);

    /** Host: a pool draws up to count offers from its factories. */
    public record Pool(int count, List<class_1652> factories) {
    }

    private static class_2960 pool(String name, int count) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        REBALANCED_WANDERING_TRADER_POOLS.put(id, new Pool(count, new ArrayList<>()));
        return id;
    }

    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }

    /** Sells count of the stack for price emeralds. */
    public static class class_4165 implements class_1652 {
        private final class_1799 sell;
        private final int price;
        private final int count;
        private final int maxUses;
        private final int experience;
        private final float multiplier;

        public class_4165(class_2248 block, int price, int count, int maxUses, int experience) {
            this(new class_1799(block), price, count, maxUses, experience);
        }

        public class_4165(class_1799 stack, int price, int count, int maxUses, int experience) {
            this(stack, price, count, maxUses, experience, 0.05f);
        }

        public class_4165(class_1799 stack, int price, int count, int maxUses, int experience, float multiplier) {
            this.sell = stack;
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            class_1799 stack = this.sell.method_7972();
            stack.method_7939(this.count);
            return new class_1914(new class_9306(class_1802.field_8687, this.price), stack, this.maxUses, this.experience, this.multiplier);
        }
    }

    /**
     * Sells the tool for its base price plus a random enchantment level of 5 to 19, at most 64
     * emeralds. The stand-in leaves the tool itself unenchanted.
     */
    public static class class_4163 implements class_1652 {
        private final class_1792 tool;
        private final int basePrice;
        private final int maxUses;
        private final int experience;
        private final float multiplier;

        public class_4163(class_1792 tool, int basePrice, int maxUses, int experience, float multiplier) {
            this.tool = tool;
            this.basePrice = basePrice;
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            int level = 5 + random.method_43048(15);
            int price = Math.min(this.basePrice + level, 64);
            return new class_1914(new class_9306(class_1802.field_8687, price), new class_1799(this.tool), this.maxUses, this.experience, this.multiplier);
        }
    }
}
