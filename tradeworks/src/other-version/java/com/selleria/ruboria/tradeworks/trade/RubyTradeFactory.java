/*
 * Builds fixed trade offers, one recipe for each TradeOfferType constant, chosen at construction.
 * method_7246 dispatches on the stored type to a private builder. Every builder returns a new
 * offer with hard-coded counts and ignores the random source it is given, so repeated calls yield
 * offers with the same contents.
 */
package com.selleria.ruboria.tradeworks.trade;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

/**
 * Fixed ruby/emerald trade offers, selected by {@link TradeOfferType}.
 */
public class RubyTradeFactory implements class_3853.class_1652 {

    /**
     * Fixed for the factory's lifetime. A null type makes the switch in method_7246 throw a
     * NullPointerException.
     */
    private final TradeOfferType type;

    public RubyTradeFactory(TradeOfferType type) {
        this.type = type;
    }

    /**
     * Defaults to RUBY_FOR_EMERALD, the offer of one RUBY for 3 of field_8687.
     */
    public RubyTradeFactory() {
        this(TradeOfferType.RUBY_FOR_EMERALD);
    }

    @Nullable
    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        // The switch expression has no default, so it stays exhaustive only while every
        // TradeOfferType constant has a case here.
        return switch (type) {
            case RUBY_FOR_EMERALD -> sellRubyForEmerald(random);
            case RUBY_COIN_FOR_EMERALD -> sellRubyCoin(random);
            case RUBY_SWORD_FOR_EMERALDS -> sellRubySword(random);
            case RUBY_PICKAXE_FOR_EMERALDS -> sellRubyPickaxe(random);
            case EMERALDS_FOR_RUBY -> buyRubyWithEmeralds(random);
            case RARE_RUBY_BLOCK -> sellRubyBlock(random);
        };
    }

    /* -------------------------------
     * Trade implementations
     * ------------------------------- */

    private static class_1914 sellRubyForEmerald(class_5819 random) {
        // Three field_8687 buy one RUBY, a higher price per RUBY than the 2.5 that
        // buyRubyWithEmeralds pays back.
        int emeraldsCost = 3;
        int rubysGiven = 1;

        return new class_1914(
                new class_9306(class_1802.field_8687, emeraldsCost),
                new class_1799(RuboriaTradeworks.RUBY, rubysGiven),
                16,
                2,
                0.05f
        );
    }

    private static class_1914 sellRubyCoin(class_5819 random) {
        // One field_8687 buys 4 RUBY_COIN, so each coin costs a quarter.
        int emeraldsCost = 1;
        int coinsGiven = 4;

        return new class_1914(
                new class_9306(class_1802.field_8687, emeraldsCost),
                new class_1799(RuboriaTradeworks.RUBY_COIN, coinsGiven),
                20,
                1,
                0.02f
        );
    }

    private static class_1914 sellRubySword(class_5819 random) {
        // The single-argument stack gives one sword for 12 field_8687. The pickaxe below costs 14,
        // with the same trailing numbers.
        return new class_1914(
                new class_9306(class_1802.field_8687, 12),
                new class_1799(RuboriaTradeworks.RUBY_SWORD),
                3,
                15,
                0.2f
        );
    }

    private static class_1914 sellRubyPickaxe(class_5819 random) {
        return new class_1914(
                new class_9306(class_1802.field_8687, 14),
                new class_1799(RuboriaTradeworks.RUBY_PICKAXE),
                3,
                15,
                0.2f
        );
    }

    /**
     * Buying 2 RUBY at 3 each costs 6 field_8687, and selling them back here returns 5, so a round
     * trip through these two offers loses one.
     */
    private static class_1914 buyRubyWithEmeralds(class_5819 random) {
        // 2 Ruby -> 5 Emerald
        return new class_1914(
                new class_9306(RuboriaTradeworks.RUBY, 2),
                new class_1799(class_1802.field_8687, 5),
                12,
                10,
                0.05f
        );
    }

    private static class_1914 sellRubyBlock(class_5819 random) {
        // At 27 field_8687 for one RUBY_BLOCK, this is the most expensive offer in the class.
        return new class_1914(
                new class_9306(class_1802.field_8687, 27),
                new class_1799(RuboriaTradeworks.RUBY_BLOCK),
                2,
                30,
                0.05f
        );
    }

    /* -------------------------------
     * Trade Types Enum
     * ------------------------------- */

    public enum TradeOfferType {
        /**
         * Each constant is matched by one case in method_7246. Adding a constant without a case
         * there stops that switch expression from compiling.
         */
        RUBY_FOR_EMERALD,
        RUBY_COIN_FOR_EMERALD,
        RUBY_SWORD_FOR_EMERALDS,
        RUBY_PICKAXE_FOR_EMERALDS,
        EMERALDS_FOR_RUBY,
        RARE_RUBY_BLOCK
    }
}
