/*
 * Stand-in for Fabric API's TradeOfferHelper: adds offer factories to the host's wandering trader
 * tables in class_3853, by level (standard path) or by pool (trade-rebalance path).
 */
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
    private TradeOfferHelper() {
    }

    public static void registerWanderingTraderOffers(int level, Consumer<List<class_3853.class_1652>> factories) {
        factories.accept(class_3853.WANDERING_TRADER_OFFERS.computeIfAbsent(level, key -> new ArrayList<>()));
    }

    public static void registerRebalancedWanderingTraderOffers(Consumer<WanderingTraderOffersBuilder> factory) {
        factory.accept(new WanderingTraderOffersBuilder());
    }

    public static final class WanderingTraderOffersBuilder {
        public static final class_2960 BUY_ITEMS_POOL = class_3853.BUY_ITEMS_POOL;
        public static final class_2960 SELL_SPECIAL_ITEMS_POOL = class_3853.SELL_SPECIAL_ITEMS_POOL;
        public static final class_2960 SELL_COMMON_ITEMS_POOL = class_3853.SELL_COMMON_ITEMS_POOL;

        private WanderingTraderOffersBuilder() {
        }

        /** A new pool that draws count offers; its id must be new. */
        public WanderingTraderOffersBuilder pool(class_2960 id, int count, class_3853.class_1652... factories) {
            if (class_3853.REBALANCED_WANDERING_TRADER_POOLS.containsKey(id)) {
                throw new IllegalArgumentException("Wandering trader pool " + id + " already exists");
            }
            class_3853.REBALANCED_WANDERING_TRADER_POOLS.put(id, new class_3853.Pool(count, new ArrayList<>(List.of(factories))));
            return this;
        }

        /** More factories for a pool that exists. */
        public WanderingTraderOffersBuilder addOffersToPool(class_2960 pool, class_3853.class_1652... factories) {
            class_3853.Pool existing = class_3853.REBALANCED_WANDERING_TRADER_POOLS.get(pool);
            if (existing == null) {
                throw new IllegalArgumentException("No wandering trader pool " + pool);
            }
            existing.factories().addAll(List.of(factories));
            return this;
        }
    }
}
