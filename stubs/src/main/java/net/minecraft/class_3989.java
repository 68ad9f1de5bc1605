/*
 * Stand-in for Minecraft 1.21.1's class_3989 (wandering trader). Its offers come from the tables in
 * class_3853: by method_7237 (5 from level 1, 1 from level 2), or by method_52557 when the world has
 * the trade-rebalance feature (each pool's count from that pool).
 */
package net.minecraft;

import java.util.List;

public class class_3989 extends class_3988 {
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void fillOffers() {
        if (method_37908().tradeRebalance()) {
            method_52557();
        } else {
            method_7237();
        }
    }

    @Override
    protected void method_7237() {
        class_1916 offers = method_8264();
        fillFrom(offers, class_3853.WANDERING_TRADER_OFFERS.getOrDefault(1, List.of()), 5);
        fillFrom(offers, class_3853.WANDERING_TRADER_OFFERS.getOrDefault(2, List.of()), 1);
    }

    private void method_52557() {
        class_1916 offers = method_8264();
        for (class_3853.Pool pool : class_3853.REBALANCED_WANDERING_TRADER_POOLS.values()) {
            fillFrom(offers, pool.factories(), pool.count());
        }
    }
}
