/*
 * Stand-in for Minecraft 1.21.1's class_1937 (world): its registries, its game time, a random
 * source from its seed, and whether the trade-rebalance feature is on.
 */
package net.minecraft;

public abstract class class_1937 {
    private final class_5455 registries;
    private final class_5819 random;
    private final boolean tradeRebalance;
    private long time;

    protected class_1937(class_5455 registries, long seed, boolean tradeRebalance) {
        this.registries = registries;
        this.random = class_5819.create(seed);
        this.tradeRebalance = tradeRebalance;
    }

    public class_5455 method_30349() {
        return this.registries;
    }

    public long method_8510() {
        return this.time;
    }

    /** Host: moves the game time on. */
    public void tick(long ticks) {
        this.time += ticks;
    }

    /** Host. */
    public class_5819 random() {
        return this.random;
    }

    /** Host. */
    public boolean tradeRebalance() {
        return this.tradeRebalance;
    }
}
