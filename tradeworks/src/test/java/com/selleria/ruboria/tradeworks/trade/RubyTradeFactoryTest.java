/*
 * Builds one offer for each RubyTradeFactory.TradeOfferType with a test trader and compares it
 * with a fixed summary line. A type with no entry in the map gets null as its expected text, so
 * adding a type without adding its line fails.
 */
package com.selleria.ruboria.tradeworks.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selleria.ruboria.tradeworks.Game;
import com.selleria.ruboria.tradeworks.trade.RubyTradeFactory.TradeOfferType;

import java.util.Map;

import net.minecraft.class_1914;
import net.minecraft.class_3989;

import org.junit.jupiter.api.Test;

class RubyTradeFactoryTest {
    @Test
    void eachTypeMakesItsOffer() {
        class_3989 trader = Game.trader(1);
        // Each line is "first buy -> sell, method_8248 uses, xp method_19279, method_19278"; the
        // second buy is not part of it.
        Map<TradeOfferType, String> offers = Map.of(
                TradeOfferType.RUBY_FOR_EMERALD, "1 minecraft:emerald -> 1 ruboria:ruby, 16 uses, xp 1, 0.01",
                TradeOfferType.RUBY_COIN_FOR_EMERALD, "1 minecraft:emerald -> 1 ruboria:ruby_coin, 24 uses, xp 1, 0.004",
                TradeOfferType.RUBY_SWORD_FOR_EMERALDS, "4 minecraft:emerald -> 1 ruboria:ruby_sword, 3 uses, xp 4, 0.04",
                TradeOfferType.RUBY_PICKAXE_FOR_EMERALDS, "5 minecraft:emerald -> 1 ruboria:ruby_pickaxe, 3 uses, xp 4, 0.04",
                TradeOfferType.EMERALDS_FOR_RUBY, "1 ruboria:ruby -> 1 minecraft:emerald, 12 uses, xp 2, 0.01",
                TradeOfferType.RARE_RUBY_BLOCK, "5 minecraft:emerald -> 1 ruboria:ruby_block, 2 uses, xp 6, 0.01",
                TradeOfferType.RUBY_COINS_FOR_RUBY, "1 ruboria:ruby -> 3 ruboria:ruby_coin, 12 uses, xp 1, 0.004");
        for (TradeOfferType type : TradeOfferType.values()) {
            // The type name is the failure message, so a mismatch names the type that produced it.
            class_1914 offer = new RubyTradeFactory(type).method_7246(trader, trader.method_59922());
            assertEquals(offers.get(type), offer.method_57556() + " -> " + offer.method_8250() + ", " + offer.method_8248() + " uses, xp "
                    + offer.method_19279() + ", " + offer.method_19278(), type.name());
        }
    }
}
