/*
 * Checks how EmeraldToRubyTradeFactory and its static rewriteEmeraldToRuby change offers: the
 * factory wraps a delegate and rewrites what it returns, and the rewrite swaps items and raises
 * counts, max uses and xp below one to one. describe prints an offer as "first buy + second buy ->
 * sell (method_8249/method_8248, xp, method_19278, method_21725)". For example, constructor values
 * 4, 7, 5, 0.2f, 6 print as "(4/7, xp 5, 0.2, 6)".
 */
package com.selleria.ruboria.tradeworks.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selleria.ruboria.tradeworks.Game;
import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3989;
import net.minecraft.class_9306;

import org.junit.jupiter.api.Test;

class EmeraldToRubyTradeFactoryTest {
    private static String describe(class_1914 offer) {
        return offer.method_57556() + " + " + offer.method_57557().map(Object::toString).orElse("-") + " -> " + offer.method_8250()
                + " (" + offer.method_8249() + "/" + offer.method_8248() + ", xp " + offer.method_19279() + ", " + offer.method_19278() + ", " + offer.method_21725() + ")";
    }

    @Test
    void mapsEmeraldGoodsToRubyGoodsAndBack() {
        class_3989 trader = Game.trader(1);
        class_1914 emeralds = new EmeraldToRubyTradeFactory((e, r) -> new class_1914(new class_9306(class_1802.field_8687, 3),
                Optional.of(new class_9306(class_1802.field_8733, 2)), new class_1799(class_1802.field_8837, 1), 4, 7, 5, 0.2f, 6))
                .method_7246(trader, trader.method_59922());
        // The delegate's field_8687, field_8733 and field_8837 come back as ruby coin, ruby block
        // and ruby ore, and every number is kept.
        assertEquals("3 ruboria:ruby_coin + 2 ruboria:ruby_block -> 1 ruboria:ruby_ore (4/7, xp 5, 0.2, 6)", describe(emeralds));

        class_1914 rubies = EmeraldToRubyTradeFactory.rewriteEmeraldToRuby(new class_1914(new class_9306(RuboriaTradeworks.RUBY, 2),
                Optional.of(new class_9306(RuboriaTradeworks.RUBY_COIN, 1)), new class_1799(RuboriaTradeworks.RUBY_BLOCK), 0, 1, 1, 0.05f, 0));
        // The reverse direction: ruby and ruby coin both become emerald, and the ruby block
        // becomes field_8733.
        assertEquals("2 minecraft:emerald + 1 minecraft:emerald -> 1 minecraft:field_8733 (0/1, xp 1, 0.05, 0)", describe(rubies));

        class_9306 bread = new class_9306(class_1802.field_8229, 2);
        class_1799 deepslateOre = new class_1799(class_1802.field_29216, 2);
        class_1914 kept = EmeraldToRubyTradeFactory.rewriteEmeraldToRuby(new class_1914(bread, deepslateOre, 1, 1, 0.05f));
        // An input without a mapping is kept as the same instance, while the field_29216 stack
        // still comes back as 2 ruboria:ruby_ore.
        assertSame(bread, kept.method_57556());
        assertEquals("2 ruboria:ruby_ore", kept.method_8250().toString());
    }

    @Test
    void clampsCountsUsesAndExperienceBelowOne() {
        // Counts of -2 and 0, a zero stack, and zero max uses and xp each get raised to 1, while
        // zero uses and demand stay 0.
        class_9306 bread = new class_9306(class_1802.field_8229, -2);
        class_1799 coal = new class_1799(class_1802.field_8713, 0);
        class_1914 offer = EmeraldToRubyTradeFactory.rewriteEmeraldToRuby(new class_1914(bread, Optional.of(new class_9306(class_1802.field_8687, 0)),
                coal, 0, 0, 0, 0.05f, 0));
        assertEquals("1 minecraft:bread + 1 ruboria:ruby_coin -> 1 minecraft:coal (0/1, xp 1, 0.05, 0)", describe(offer));
        // Raising the count keeps the same item component.
        assertSame(bread.comp_2424(), offer.method_57556().comp_2424());
        // The stack handed in still has count 0, so the rewrite does not change it.
        assertEquals(0, coal.method_7947());
    }

    @Test
    void passesADelegatesNullOfferThrough() {
        class_3989 trader = Game.trader(1);
        // A null from the delegate is returned as null, with no rewrite attempted.
        assertNull(new EmeraldToRubyTradeFactory((e, r) -> null).method_7246(trader, trader.method_59922()));
    }
}
