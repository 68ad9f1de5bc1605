/*
 * Defines the wandering trader offer factories of this mod, most of which ask
 * RuboriaTradeworks.RUBY_COIN as the first buy stack, and groups them into static arrays for the
 * NORMAL, UNEXPECTED and MASTER tiers. A tier comes either from the world time through
 * tierFromWorldDay or from a random roll through rollTier. fillTier then appends offers for that
 * tier to a list: some arrays are taken whole by fillAll, and from others fillPool draws a fixed
 * number without replacement, with every produced offer passed through sanitize so counts, uses
 * and experience are at least 1. Separately, register hands NORMAL_TRADES and UNEXPECTED_TRADES to
 * Fabric's TradeOfferHelper at levels 1 and 2 and adds shared factories to the rebalanced trader
 * pools; that path does not call sanitize. Static fields initialise in textual order, so every
 * array must be declared below the factory fields it lists, or it would capture nulls.
 */
package com.selleria.ruboria.tradeworks.trade;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3853;
import net.minecraft.class_3989;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

public class ModWanderingTraderTrades {

    /**
     * Private so the class, which has only static members, is never instantiated.
     */
    private ModWanderingTraderTrades() {}

    /* ===================== HELPERS ===================== */

    private static class_3853.class_1652 wrap(class_1935 item, int price, int count, int maxUses, int experience) {
        // Builds a class_4165 factory for a new class_1799 of item, passing price, count and
        // maxUses unchanged and only experience raised to at least 1, then wraps it in
        // EmeraldToRubyTradeFactory. For example wrap(x, 1, 4, 12, 0) gives class_4165(stack, 1,
        // 4, 12, 1). Each call makes new objects, so two calls with equal arguments yield distinct
        // factories that identity-based comparisons such as removeAll on lambdas will not treat as
        // the same.
        class_3853.class_1652 base =
                new class_3853.class_4165(
                        new class_1799(item),
                        price,
                        count,
                        maxUses,
                        Math.max(1, experience)
                );

        return new EmeraldToRubyTradeFactory(base);
    }

    /**
     * Offer that pays ruby coins for the given item; counts, uses and experience are clamped to at least 1.
     */
    private static class_3853.class_1652 wrapBuy(class_1935 item, int count, int price, int maxUses, int experience) {
        // The parameter order differs from wrap: count comes before price here. Every call of the
        // returned lambda builds a fresh offer whose first buy stack is count of item and whose
        // sell stack is price RUBY_COIN, with multiplier 0.01. Example: wrapBuy(field_8512, 6, 1,
        // 12, 0) asks 6 of field_8512, gives 1 coin, allows 12 uses and grants 1 experience once
        // the 0 is raised.
        class_3853.class_1652 buy = (entity, random) -> new class_1914(
                new class_9306(item, Math.max(1, count)),
                new class_1799(RuboriaTradeworks.RUBY_COIN, Math.max(1, price)),
                Math.max(1, maxUses),
                Math.max(1, experience),
                0.01f
        );

        // Wrapped the same way as wrap's result, so both helpers return an
        // EmeraldToRubyTradeFactory around their inner factory.
        return new EmeraldToRubyTradeFactory(buy);
    }

    /**
     * Returns the offer with its first and optional second buy counts, sell count, max uses and
     * experience each raised to at least 1; a null offer comes back as null so fillPool and
     * fillAll can skip it. The values from method_8249, method_19278 and method_21725 are carried
     * over untouched. When nothing needs raising, the very same instance is returned, so an offer
     * already in range costs no new object.
     */
    private static class_1914 sanitize(class_1914 offer) {
        if (offer == null) {
            return null;
        }

        // First buy stack
        class_9306 first = offer.method_57556();
        int firstCount = Math.max(1, first.comp_2425());
        // A replacement class_9306 is built only when the count changed, keeping comp_2424 and
        // comp_2426; otherwise safeFirst is the same object as first, which the identity test
        // further down relies on.
        class_9306 safeFirst = firstCount == first.comp_2425() ? first : new class_9306(first.comp_2424(), firstCount, first.comp_2426());

        // Optional second buy stack
        Optional<class_9306> secondOpt = offer.method_57557();
        // Optional.map keeps an absent second stack absent; a present one with count 0 becomes a
        // new stack of count 1 with the same comp_2424 and comp_2426.
        Optional<class_9306> safeSecond = secondOpt.map(second -> {
            int safeCount = Math.max(1, second.comp_2425());
            return safeCount == second.comp_2425() ? second : new class_9306(second.comp_2424(), safeCount, second.comp_2426());
        });

        // Sell stack
        class_1799 sell = offer.method_8250();
        int sellCount = Math.max(1, sell.method_7947());
        // The stack is run through method_7972 before method_7939 sets the count, so the stack
        // held by the incoming offer is not the one changed; when the count is already at least 1
        // the original object is kept, which the == test below depends on.
        class_1799 safeSell = sellCount == sell.method_7947() ? sell : sell.method_7972();
        if (sellCount != sell.method_7947()) {
            safeSell.method_7939(sellCount);
        }

        int safeMaxUses = Math.max(1, offer.method_8248());
        int safeXp = Math.max(1, offer.method_19279());

        // All five checks pass only when no value was raised, since each safe value is either the
        // original object or an equal original number; in that case the caller gets the original
        // offer back as is.
        if (safeFirst == first
                && safeSecond.equals(secondOpt)
                && safeSell == sell
                && safeMaxUses == offer.method_8248()
                && safeXp == offer.method_19279()) {
            return offer;
        }

        // Rebuilds through the eight-argument constructor so both buy stacks, the raised values
        // and the three unchecked values all reach the new offer.
        return new class_1914(
                safeFirst,
                safeSecond,
                safeSell,
                offer.method_8249(),
                safeMaxUses,
                safeXp,
                offer.method_19278(),
                offer.method_21725()
        );
    }

    /**
     * Looks up the entry for key in the registry reached from the entity's world (method_37908,
     * method_30349, then method_30530 with field_41265) and builds the stack with
     * class_1772.method_7808 at the given level. orElseThrow throws NoSuchElementException if key
     * is absent from that registry, and neither this method, fillPool nor fillAll catches it.
     * Because the lookup goes through the entity's world, the factory cannot produce an offer
     * without an entity.
     */
    private static class_1799 createEnchantedBook(class_1297 entity, class_5321<class_1887> key, int level) {
        class_6880.class_6883<class_1887> entry = entity.method_37908().method_30349()
                .method_30530(class_7924.field_41265)
                .method_40264(key)
                .orElseThrow();

        return class_1772.method_7808(new class_1889(entry, level));
    }

    /**
     * The book is created each time an offer is made, not when the factory is built, because the
     * registry lookup needs the trading entity. Every offer asks price RUBY_COIN and uses fixed 2
     * max uses, 4 experience and multiplier 0.01, so only key, level and price vary; BOOK_MENDING,
     * for example, asks 2 coins for a level 1 book.
     */
    private static class_3853.class_1652 createEnchantedBookFactory(class_5321<class_1887> key, int level, int price) {
        return (entity, random) -> new class_1914(
                new class_9306(RuboriaTradeworks.RUBY_COIN, price),
                createEnchantedBook(entity, key, level),
                2, 4, 0.01f
        );
    }

    /**
     * The three trader tiers; ALL_TIERS and getTierTrades list their arrays in this same
     * declaration order, NORMAL then UNEXPECTED then MASTER.
     */
    public enum TraderTier {
        NORMAL,
        UNEXPECTED,
        MASTER
    }

    /**
     * The first 9 in-game days are normal; after that a 27-day cycle repeats:
     * 9 normal, 9 unexpected, 9 master.
     */
    public static TraderTier tierFromWorldDay(long worldTime) {
        // Integer division by 24000 ticks per day; for example worldTime 600000 is day 25 and
        // worldTime 215999 is still day 8.
        long day = worldTime / 24000L;
        // A negative time gives a day below 9 and returns here too, so the modulo below never sees
        // a negative operand.
        if (day < 9L) {
            return TraderTier.NORMAL;
        }

        // From day 9 on, days repeat with period 27; the remainder is below 27, so the int cast
        // loses nothing. Day 25 gives (25 - 9) % 27 = 16, which is UNEXPECTED; day 35 gives 26,
        // MASTER; day 36 gives 0, NORMAL again.
        int offset = (int) ((day - 9L) % 27L);
        if (offset < 9) {
            return TraderTier.NORMAL;
        }
        if (offset < 18) {
            return TraderTier.UNEXPECTED;
        }
        return TraderTier.MASTER;
    }

    /**
     * Independent of world time: a single value from method_43048(100) is compared against 65 and
     * 90. For values in 0 to 99, below 65 gives NORMAL, 65 to 89 UNEXPECTED and 90 and above
     * MASTER, that is 65, 25 and 10 outcomes out of 100.
     */
    public static TraderTier rollTier(class_5819 random) {
        int roll = random.method_43048(100);
        if (roll < 65) {
            return TraderTier.NORMAL;
        }
        if (roll < 90) {
            return TraderTier.UNEXPECTED;
        }
        return TraderTier.MASTER;
    }

    /* ===================== NORMAL ===================== */

    public static final class_3853.class_1652 EMERALD_BREAD = (entity, random) ->
            new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8229, 4), 12, 0, 0.01f);
    /**
     * Like EMERALD_BREAD, each EMERALD_* lambda asks field_8687 and gives the listed stack with
     * experience 0; sanitize turns that 0 into 1 when the offer goes through fillAll, while max
     * uses and counts are already at least 1.
     */
    public static final class_3853.class_1652 EMERALD_COAL = (entity, random) ->
            new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8713, 8), 16, 0, 0.01f);
    public static final class_3853.class_1652 EMERALD_IRON_INGOT = (entity, random) ->
            new class_1914(new class_9306(class_1802.field_8687, 2), new class_1799(class_1802.field_8620, 4), 8, 0, 0.01f);
    public static final class_3853.class_1652 EMERALD_TORCH = (entity, random) ->
            new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8810, 16), 16, 0, 0.01f);
    public static final class_3853.class_1652 EMERALD_LEATHER = (entity, random) ->
            new class_1914(new class_9306(class_1802.field_8687, 2), new class_1799(class_1802.field_8745, 4), 10, 0, 0.01f);

    /**
     * Shared by reference as NORMAL_EMERALD_LAYER_1 and UNEXPECTED_EMERALD_LAYER_1, so changing an
     * element here changes both layers; fillTier takes all five entries for those two tiers.
     */
    public static final class_3853.class_1652[] EMERALD_TRADES = {
            EMERALD_BREAD, EMERALD_COAL, EMERALD_IRON_INGOT, EMERALD_TORCH, EMERALD_LEATHER
    };

    /**
     * Each RubyTradeFactory here is created once and then listed in several arrays and rebalanced
     * pools, so every array holds the same instance rather than a copy of it.
     */
    public static final class_3853.class_1652 RUBY_FOR_EMERALD =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_FOR_EMERALD);
    public static final class_3853.class_1652 RUBY_COIN_FOR_EMERALD =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_COIN_FOR_EMERALD);
    public static final class_3853.class_1652 EMERALDS_FOR_RUBY =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.EMERALDS_FOR_RUBY);
    public static final class_3853.class_1652 RUBY_COINS_FOR_RUBY =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_COINS_FOR_RUBY);

    /**
     * Each *_FOR_COINS lambda asks a fixed number of RUBY_COIN and gives the listed stack; new
     * stacks are built on every call, so offers from the same factory never share a stack object.
     */
    public static final class_3853.class_1652 BREAD_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8229, 4), 12, 0, 0.01f);
    public static final class_3853.class_1652 APPLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8279, 3), 10, 0, 0.01f);
    public static final class_3853.class_1652 COAL_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8713, 8), 16, 0, 0.01f);
    public static final class_3853.class_1652 IRON_INGOT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8620, 4), 8, 0, 0.01f);
    public static final class_3853.class_1652 COPPER_INGOT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_27022, 6), 12, 0, 0.01f);
    public static final class_3853.class_1652 LEATHER_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8745, 4), 10, 0, 0.01f);
    public static final class_3853.class_1652 TORCH_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8810, 16), 16, 0, 0.01f);
    public static final class_3853.class_1652 STICK_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8600, 16), 16, 0, 0.01f);
    public static final class_3853.class_1652 STRING_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8276, 8), 12, 0, 0.01f);
    public static final class_3853.class_1652 BEEF_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8046, 6), 10, 0, 0.01f);

    /**
     * Same array object as EMERALD_TRADES, not a copy.
     */
    public static final class_3853.class_1652[] NORMAL_EMERALD_LAYER_1 = EMERALD_TRADES;
    /**
     * Mixes two bare class_4165 entries with wrap results; fillTier draws 8 of these for a NORMAL
     * trader. The two ore entries are not wrapped in EmeraldToRubyTradeFactory and pass experience
     * 0 straight to class_4165, unlike wrap, which raises it to 1.
     */
    public static final class_3853.class_1652[] NORMAL_EMERALD_LAYER_2 = {
            new class_3853.class_4165(RuboriaTradeworks.RUBY_ORE, 1, 1, 6, 0),
            new class_3853.class_4165(RuboriaTradeworks.DEEPSLATE_RUBY_ORE, 1, 1, 4, 0),
            wrap(class_1802.field_8317, 1, 4, 12, 0),
            wrap(class_1802.field_46250, 1, 4, 12, 0),
            wrap(class_1802.field_46249, 1, 4, 12, 0),
            wrap(class_1802.field_8309, 1, 4, 12, 0),
            wrap(class_1802.field_17535, 1, 1, 8, 0),
            wrap(class_1802.field_17537, 1, 1, 8, 0),
            wrap(class_1802.field_17536, 1, 1, 8, 0),
            wrap(class_1802.field_42688, 1, 1, 8, 0),
            wrap(class_1802.field_17523, 1, 4, 12, 0),
            wrap(class_1802.field_17498, 1, 1, 8, 0),
            wrap(class_1802.field_8601, 1, 4, 12, 0),
            wrap(class_1802.field_8777, 1, 1, 8, 0),
            wrap(class_1802.field_8794, 1, 4, 12, 0),
            wrap(class_1802.field_8153, 1, 4, 12, 0),
            wrap(class_1802.field_8606, 1, 4, 10, 0),
    };
    /**
     * fillTier asks fillPool for 4 entries from these four factories, so a NORMAL trader gets all
     * of them, in random order.
     */
    public static final class_3853.class_1652[] NORMAL_EMERALD_LAYER_3 = {
            RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD, EMERALDS_FOR_RUBY, RUBY_COINS_FOR_RUBY
    };

    /**
     * fillTier draws 5 of these ten coin offers for a NORMAL trader.
     */
    public static final class_3853.class_1652[] NORMAL_RUBY_COIN = {
            BREAD_FOR_COINS, APPLE_FOR_COINS, COAL_FOR_COINS, IRON_INGOT_FOR_COINS,
            COPPER_INGOT_FOR_COINS, LEATHER_FOR_COINS, TORCH_FOR_COINS,
            STICK_FOR_COINS, STRING_FOR_COINS, BEEF_FOR_COINS
    };

    /**
     * Flat list returned by getTierTrades for NORMAL and handed to TradeOfferHelper at level 1. It
     * repeats the layer 3 factories, NORMAL_RUBY_COIN and the layer 2 entries, but not
     * EMERALD_TRADES. Its class_4165 and wrap entries are separate objects from those in
     * NORMAL_EMERALD_LAYER_2, because each expression here builds new instances.
     */
    public static final class_3853.class_1652[] NORMAL_TRADES = {
            RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD, EMERALDS_FOR_RUBY, RUBY_COINS_FOR_RUBY,
            BREAD_FOR_COINS, APPLE_FOR_COINS, COAL_FOR_COINS, IRON_INGOT_FOR_COINS,
            COPPER_INGOT_FOR_COINS, LEATHER_FOR_COINS, TORCH_FOR_COINS,
            STICK_FOR_COINS, STRING_FOR_COINS, BEEF_FOR_COINS,
            new class_3853.class_4165(RuboriaTradeworks.RUBY_ORE, 1, 1, 6, 0),
            new class_3853.class_4165(RuboriaTradeworks.DEEPSLATE_RUBY_ORE, 1, 1, 4, 0),
            wrap(class_1802.field_8317, 1, 4, 12, 0),
            wrap(class_1802.field_46250, 1, 4, 12, 0),
            wrap(class_1802.field_46249, 1, 4, 12, 0),
            wrap(class_1802.field_8309, 1, 4, 12, 0),
            wrap(class_1802.field_17535, 1, 1, 8, 0),
            wrap(class_1802.field_17537, 1, 1, 8, 0),
            wrap(class_1802.field_17536, 1, 1, 8, 0),
            wrap(class_1802.field_42688, 1, 1, 8, 0),
            wrap(class_1802.field_17523, 1, 4, 12, 0),
            wrap(class_1802.field_17498, 1, 1, 8, 0),
            wrap(class_1802.field_8601, 1, 4, 12, 0),
            wrap(class_1802.field_8777, 1, 1, 8, 0),
            wrap(class_1802.field_8794, 1, 4, 12, 0),
            wrap(class_1802.field_8153, 1, 4, 12, 0),
            wrap(class_1802.field_8606, 1, 4, 10, 0),
    };

    /* ===================== UNEXPECTED ===================== */

    public static final class_3853.class_1652 RUBY_SWORD_FOR_EMERALDS =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_SWORD_FOR_EMERALDS);
    public static final class_3853.class_1652 RUBY_PICKAXE_FOR_EMERALDS =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_PICKAXE_FOR_EMERALDS);
    /**
     * Unlike the sword and pickaxe, which come from RubyTradeFactory, axe, hoe and shovel wrap a
     * six-argument class_4165 with multiplier 0.04 in EmeraldToRubyTradeFactory.
     */
    public static final class_3853.class_1652 RUBY_AXE_FOR_COINS =
            new EmeraldToRubyTradeFactory(new class_3853.class_4165(new class_1799(RuboriaTradeworks.RUBY_AXE), 2, 1, 3, 3, 0.04f));
    public static final class_3853.class_1652 RUBY_HOE_FOR_COINS =
            new EmeraldToRubyTradeFactory(new class_3853.class_4165(new class_1799(RuboriaTradeworks.RUBY_HOE), 2, 1, 3, 3, 0.04f));
    public static final class_3853.class_1652 RUBY_SHOVEL_FOR_COINS =
            new EmeraldToRubyTradeFactory(new class_3853.class_4165(new class_1799(RuboriaTradeworks.RUBY_SHOVEL), 2, 1, 3, 3, 0.04f));

    /**
     * All UNEXPECTED coin lambdas use experience from 1 to 5 and max uses and counts of at least
     * 1, so sanitize returns their offers as the exact same instances.
     */
    public static final class_3853.class_1652 SADDLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8175, 1), 4, 1, 0.01f);
    public static final class_3853.class_1652 NAME_TAG_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8448, 1), 3, 2, 0.01f);
    public static final class_3853.class_1652 COMPASS_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8251, 1), 6, 1, 0.01f);
    public static final class_3853.class_1652 CLOCK_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8557, 1), 6, 1, 0.01f);
    public static final class_3853.class_1652 SPYGLASS_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_27070, 1), 3, 2, 0.01f);
    public static final class_3853.class_1652 LEAD_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8719, 2), 4, 1, 0.01f);
    public static final class_3853.class_1652 MINECART_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8045, 1), 3, 1, 0.01f);
    public static final class_3853.class_1652 BOAT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8533, 1), 4, 1, 0.01f);

    public static final class_3853.class_1652 CHORUS_FRUIT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8233, 8), 6, 1, 0.01f);
    public static final class_3853.class_1652 PACKED_ICE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8081, 6), 6, 1, 0.01f);
    public static final class_3853.class_1652 BLUE_ICE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8178, 4), 4, 2, 0.01f);

    public static final class_3853.class_1652 DIAMOND_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8477, 1), 4, 3, 0.01f);
    public static final class_3853.class_1652 EMERALD_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8687, 4), 6, 2, 0.01f);
    public static final class_3853.class_1652 BLAZE_ROD_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8894, 4), 4, 2, 0.01f);
    public static final class_3853.class_1652 ENDER_PEARL_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8634, 4), 6, 2, 0.01f);
    public static final class_3853.class_1652 OBSIDIAN_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8281, 4), 6, 1, 0.01f);
    public static final class_3853.class_1652 CRYING_OBSIDIAN_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_22421, 4), 4, 2, 0.01f);
    public static final class_3853.class_1652 GOLDEN_APPLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8463, 1), 3, 3, 0.01f);
    public static final class_3853.class_1652 GLOWSTONE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8801, 4), 6, 1, 0.01f);
    public static final class_3853.class_1652 GUNPOWDER_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8054, 8), 6, 1, 0.01f);
    public static final class_3853.class_1652 NETHER_QUARTZ_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8155, 8), 8, 1, 0.01f);
    public static final class_3853.class_1652 ANCIENT_DEBRIS_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_22019, 1), 2, 5, 0.01f);
    /**
     * One shared instance, listed in UNEXPECTED_TRADES, MASTER_TRADES and the rebalanced special
     * items pool.
     */
    public static final class_3853.class_1652 RARE_RUBY_BLOCK =
            new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RARE_RUBY_BLOCK);

    /**
     * The book factories differ only in key, level and coin price; all but BOOK_MENDING ask 1
     * coin. BOOK_MENDING is also listed in UNEXPECTED_TRADES, RUBY_COIN_TRADES, MASTER_TRADES and
     * the special items pool.
     */
    public static final class_3853.class_1652 BOOK_MENDING = createEnchantedBookFactory(class_1893.field_9101, 1, 2);
    public static final class_3853.class_1652 BOOK_UNBREAKING_3 = createEnchantedBookFactory(class_1893.field_9119, 3, 1);
    public static final class_3853.class_1652 BOOK_EFFICIENCY_4 = createEnchantedBookFactory(class_1893.field_9131, 4, 1);
    public static final class_3853.class_1652 BOOK_SHARPNESS_4 = createEnchantedBookFactory(class_1893.field_9118, 4, 1);
    public static final class_3853.class_1652 BOOK_PROTECTION_4 = createEnchantedBookFactory(class_1893.field_9111, 4, 1);
    public static final class_3853.class_1652 BOOK_FORTUNE_3 = createEnchantedBookFactory(class_1893.field_9130, 3, 1);
    public static final class_3853.class_1652 BOOK_LOOTING_3 = createEnchantedBookFactory(class_1893.field_9110, 3, 1);
    public static final class_3853.class_1652 BOOK_POWER_4 = createEnchantedBookFactory(class_1893.field_9103, 4, 1);
    public static final class_3853.class_1652 BOOK_RESPIRATION_3 = createEnchantedBookFactory(class_1893.field_9127, 3, 1);
    public static final class_3853.class_1652 BOOK_FEATHER_FALLING_4 = createEnchantedBookFactory(class_1893.field_9129, 4, 1);
    public static final class_3853.class_1652 BOOK_SILK_TOUCH = createEnchantedBookFactory(class_1893.field_9099, 1, 1);

    /**
     * Same array object as EMERALD_TRADES, so UNEXPECTED and NORMAL traders start with the same
     * five emerald offers.
     */
    public static final class_3853.class_1652[] UNEXPECTED_EMERALD_LAYER_1 = EMERALD_TRADES;
    /**
     * Holds the same four RubyTradeFactory instances as NORMAL_EMERALD_LAYER_3; fillTier asks for
     * 4, so all of them appear.
     */
    public static final class_3853.class_1652[] UNEXPECTED_EMERALD_LAYER_2 = {
            RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD, EMERALDS_FOR_RUBY, RUBY_COINS_FOR_RUBY
    };
    /**
     * Source of the 10 random UNEXPECTED draws in fillTier and the list registered at level 2. Its
     * enchanted book factories need an entity with a world when evaluated, and its last two
     * entries wrap class_4163 factories rather than class_4165.
     */
    public static final class_3853.class_1652[] UNEXPECTED_TRADES = {
            RUBY_SWORD_FOR_EMERALDS, RUBY_PICKAXE_FOR_EMERALDS, RUBY_AXE_FOR_COINS,
            RUBY_HOE_FOR_COINS, RUBY_SHOVEL_FOR_COINS,
            SADDLE_FOR_COINS, NAME_TAG_FOR_COINS, COMPASS_FOR_COINS,
            CLOCK_FOR_COINS, SPYGLASS_FOR_COINS, LEAD_FOR_COINS,
            MINECART_FOR_COINS, BOAT_FOR_COINS,
            CHORUS_FRUIT_FOR_COINS, PACKED_ICE_FOR_COINS, BLUE_ICE_FOR_COINS,
            DIAMOND_FOR_COINS, EMERALD_FOR_COINS, BLAZE_ROD_FOR_COINS,
            ENDER_PEARL_FOR_COINS, OBSIDIAN_FOR_COINS, CRYING_OBSIDIAN_FOR_COINS,
            GOLDEN_APPLE_FOR_COINS, GLOWSTONE_FOR_COINS, GUNPOWDER_FOR_COINS,
            NETHER_QUARTZ_FOR_COINS, ANCIENT_DEBRIS_FOR_COINS, RARE_RUBY_BLOCK,
            BOOK_MENDING, BOOK_UNBREAKING_3, BOOK_EFFICIENCY_4, BOOK_SHARPNESS_4,
            BOOK_PROTECTION_4, BOOK_FORTUNE_3, BOOK_LOOTING_3, BOOK_POWER_4,
            BOOK_RESPIRATION_3, BOOK_FEATHER_FALLING_4, BOOK_SILK_TOUCH,
            wrap(class_1802.field_8550, 1, 1, 8, 0),
            wrap(class_1802.field_8187, 2, 1, 3, 1),
            wrap(class_1802.field_8666, 1, 1, 4, 1),
            wrap(class_1802.field_8714, 1, 1, 4, 1),
            wrap(class_1802.field_8108, 1, 1, 3, 1),
            wrap(class_1802.field_8478, 1, 1, 3, 1),
            wrap(class_1802.field_28354, 2, 1, 2, 2),
            wrap(class_1802.field_37533, 1, 1, 4, 0),
            wrap(class_1802.field_28043, 1, 1, 8, 0),
            wrap(class_1802.field_28654, 1, 1, 10, 0),
            wrap(class_1802.field_28655, 1, 1, 10, 0),
            wrap(class_1802.field_8382, 1, 1, 8, 0),
            wrap(class_1802.field_8610, 2, 1, 4, 1),
            wrap(class_1802.field_8626, 2, 1, 4, 1),
            wrap(class_1802.field_8301, 5, 1, 2, 3),
            wrap(class_1802.field_8287, 1, 16, 4, 2),
            new EmeraldToRubyTradeFactory(new class_3853.class_4163(class_1802.field_8377, 2, 1, 2, 0.04f)),
            new EmeraldToRubyTradeFactory(new class_3853.class_4163(class_1802.field_8802, 2, 1, 2, 0.04f)),
    };

    /* ===================== MASTER ===================== */

    public static final class_3853.class_1652 SHULKER_SHELL_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8815, 2), 2, 4, 0.01f);
    /**
     * The master lambdas use max uses of 1 or 2 and experience from 3 to 10, so sanitize passes
     * their offers through unchanged.
     */
    public static final class_3853.class_1652 SHULKER_BOX_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8545, 1), 2, 5, 0.01f);
    public static final class_3853.class_1652 NETHERITE_UPGRADE_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_41946, 1), 2, 5, 0.01f);
    public static final class_3853.class_1652 HEART_OF_THE_SEA_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8207, 1), 2, 4, 0.01f);
    public static final class_3853.class_1652 TRIDENT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_8547, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 MACE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_49814, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 NAUTILUS_SHELL_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8864, 4), 2, 3, 0.01f);
    public static final class_3853.class_1652 TOTEM_OF_UNDYING_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_8288, 1), 1, 6, 0.01f);

    public static final class_3853.class_1652 MUSIC_DISC_11 = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8731, 1), 1, 4, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_13 = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8144, 1), 1, 4, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_CAT = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 1), new class_1799(class_1802.field_8075, 1), 1, 3, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_WAIT = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_8806, 1), 1, 4, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_OTHERSIDE = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_35358, 1), 1, 4, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_PIGSTEP = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_23984, 1), 1, 5, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_RELIC = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_44705, 1), 1, 5, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_CREATOR = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_51628, 1), 1, 5, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_CREATOR_MUSIC_BOX = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_51629, 1), 1, 5, 0.01f);
    public static final class_3853.class_1652 MUSIC_DISC_PRECIPICE = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_51630, 1), 1, 5, 0.01f);
    public static final class_3853.class_1652 GOAT_HORN_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 2), new class_1799(class_1802.field_39057, 1), 1, 4, 0.01f);

    public static final class_3853.class_1652 BEACON_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_8668, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 CONDUIT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_8140, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 ELYTRA_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 6), new class_1799(class_1802.field_8833, 1), 1, 8, 0.01f);
    public static final class_3853.class_1652 ENCHANTED_GOLDEN_APPLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 5), new class_1799(class_1802.field_8367, 1), 1, 8, 0.01f);
    public static final class_3853.class_1652 NETHER_STAR_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 8), new class_1799(class_1802.field_8137, 1), 1, 9, 0.01f);
    public static final class_3853.class_1652 SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_43198, 1), 1, 7, 0.01f);
    public static final class_3853.class_1652 WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_43196, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 RAISER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_43199, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_43197, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 HOST_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_43200, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 NETHERITE_INGOT_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_22020, 1), 1, 6, 0.01f);
    public static final class_3853.class_1652 DRAGON_BREATH_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_8613, 2), 1, 6, 0.01f);
    public static final class_3853.class_1652 ECHO_SHARD_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 3), new class_1799(class_1802.field_38746, 4), 1, 6, 0.01f);
    public static final class_3853.class_1652 RECOVERY_COMPASS_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 4), new class_1799(class_1802.field_38747, 1), 1, 6, 0.01f);

    public static final class_3853.class_1652 RUBY_APPLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 12), new class_1799(RuboriaTradeworks.RUBY_APPLE, 1), 1, 10, 0.01f);
    /**
     * The highest coin price in the file at 40, and the only offer whose multiplier is written as
     * 0.005 instead of 0.01.
     */
    public static final class_3853.class_1652 ENCHANTED_RUBY_APPLE_FOR_COINS = (entity, random) ->
            new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 40), new class_1799(RuboriaTradeworks.ENCHANTED_RUBY_APPLE, 1), 1, 10, 0.005f);

    /**
     * The four shared RubyTradeFactory instances; fillTier draws 4, so a MASTER trader gets each
     * of them.
     */
    public static final class_3853.class_1652[] MASTER_EMERALD_LAYER_1 = {
            RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD, EMERALDS_FOR_RUBY, RUBY_COINS_FOR_RUBY
    };
    /**
     * Every factory here also appears in MASTER_TRADES; fillTier leaves them out of the later
     * MASTER_TRADES draw so a master trader does not get the same item twice.
     */
    public static final class_3853.class_1652[] RUBY_COIN_TRADES = {
            ELYTRA_FOR_COINS, ENCHANTED_GOLDEN_APPLE_FOR_COINS, NETHER_STAR_FOR_COINS,
            TOTEM_OF_UNDYING_FOR_COINS, BOOK_MENDING
    };
    /**
     * wrapBuy factories that pay RUBY_COIN for items, with arguments in the order count, price,
     * maxUses, experience. For instance field_8511 asks 16 items for 1 coin with 16 uses, and
     * field_8695 asks 3 items for 1 coin with 1 use and experience 1.
     */
    public static final class_3853.class_1652[] REBALANCED_BUY = {
            wrapBuy(class_1802.field_8705, 1, 1, 1, 0),
            wrapBuy(class_1802.field_8103, 1, 1, 1, 0),
            wrapBuy(class_1802.field_8711, 1, 1, 1, 0),
            wrapBuy(class_1802.field_8512, 6, 1, 12, 0),
            wrapBuy(class_1802.field_17528, 1, 1, 1, 0),
            wrapBuy(class_1802.field_8620, 4, 1, 1, 0),
            wrapBuy(class_1802.field_8695, 3, 1, 1, 1),
            wrapBuy(class_1802.field_8511, 16, 1, 16, 0),
            wrapBuy(class_1802.field_8276, 8, 1, 12, 0),
            wrapBuy(class_1802.field_8680, 4, 1, 8, 0)
    };
    /**
     * Returned by getTierTrades for MASTER and, once the RUBY_COIN_TRADES entries are removed, the
     * source of the 8 random MASTER draws; it shares instances with RUBY_COIN_TRADES and the
     * special items pool.
     */
    public static final class_3853.class_1652[] MASTER_TRADES = {
            SHULKER_SHELL_FOR_COINS, SHULKER_BOX_FOR_COINS,
            NETHERITE_UPGRADE_SMITHING_TEMPLATE_FOR_COINS, HEART_OF_THE_SEA_FOR_COINS,
            TRIDENT_FOR_COINS, MACE_FOR_COINS, NAUTILUS_SHELL_FOR_COINS,
            TOTEM_OF_UNDYING_FOR_COINS, MUSIC_DISC_11, MUSIC_DISC_13, MUSIC_DISC_CAT,
            MUSIC_DISC_WAIT, MUSIC_DISC_OTHERSIDE, MUSIC_DISC_PIGSTEP, MUSIC_DISC_RELIC,
            MUSIC_DISC_CREATOR, MUSIC_DISC_CREATOR_MUSIC_BOX, MUSIC_DISC_PRECIPICE,
            GOAT_HORN_FOR_COINS, BEACON_FOR_COINS, CONDUIT_FOR_COINS,
            ELYTRA_FOR_COINS, ENCHANTED_GOLDEN_APPLE_FOR_COINS, NETHER_STAR_FOR_COINS,
            SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
            WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
            RAISER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
            SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
            HOST_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
            NETHERITE_INGOT_FOR_COINS, DRAGON_BREATH_FOR_COINS,
            ECHO_SHARD_FOR_COINS, RECOVERY_COMPASS_FOR_COINS,
            RARE_RUBY_BLOCK, BOOK_MENDING,
            RUBY_APPLE_FOR_COINS, ENCHANTED_RUBY_APPLE_FOR_COINS,
    };

    /* ===================== TIER ACCESSORS ===================== */

    public static final class_3853.class_1652[][] ALL_TIERS = {
            NORMAL_TRADES, UNEXPECTED_TRADES, MASTER_TRADES
    };

    /**
     * Returns the static arrays themselves, so a caller that writes into the result changes the
     * pools for every later fill and registration. A null tier makes the switch throw
     * NullPointerException.
     */
    public static class_3853.class_1652[] getTierTrades(TraderTier tier) {
        return switch (tier) {
            case NORMAL -> NORMAL_TRADES;
            case UNEXPECTED -> UNEXPECTED_TRADES;
            case MASTER -> MASTER_TRADES;
        };
    }

    /* ===================== FILL HELPERS ===================== */

    public static void fillPool(class_1916 list, class_3853.class_1652[] pool, int count, class_3989 self) {
        // Works on a copy, so removing drawn factories leaves pool untouched, and removal means no
        // factory is picked twice. Example: a pool of 4 with count 8 ends after 4 draws with at
        // most 4 offers; count 0 or less adds nothing, and an empty pool adds nothing.
        List<class_3853.class_1652> factories = new ArrayList<>(Arrays.asList(pool));
        int i = 0;
        // Draw without replacement; only offers actually produced count toward the target
        while (i < count && !factories.isEmpty()) {
            // The trader's own random from method_59922 picks the index among the factories still
            // left and is also handed to the factory, so selection and offer building share one
            // random source.
            class_3853.class_1652 f = factories.remove(self.method_59922().method_43048(factories.size()));
            // A factory that returns null uses up its place in the copy but not in count, so fewer
            // than count offers result only when the copy runs empty.
            class_1914 offer = sanitize(f.method_7246(self, self.method_59922()));
            if (offer != null) {
                list.add(offer);
                i++;
            }
        }
    }

    /**
     * Adds each factory's offer in array order with no random selection, skipping nulls. An
     * exception from a factory, such as the book lookup failing, stops the fill partway with the
     * earlier offers already in list.
     */
    public static void fillAll(class_1916 list, class_3853.class_1652[] pool, class_3989 self) {
        for (class_3853.class_1652 f : pool) {
            class_1914 offer = sanitize(f.method_7246(self, self.method_59922()));
            if (offer != null) {
                list.add(offer);
            }
        }
    }

    /**
     * Appends to list without clearing it, so offers already there stay in front. The order of
     * calls in each case sets the order of offers, fixed layers before random draws; for NORMAL
     * that is at most 5 + 8 + 4 + 5 = 22 offers. A null tier throws NullPointerException.
     */
    public static void fillTier(class_1916 list, TraderTier tier, class_3989 self) {
        switch (tier) {
            case NORMAL -> {
                fillAll(list, NORMAL_EMERALD_LAYER_1, self);
                fillPool(list, NORMAL_EMERALD_LAYER_2, 8, self);
                fillPool(list, NORMAL_EMERALD_LAYER_3, 4, self);
                fillPool(list, NORMAL_RUBY_COIN, 5, self);
            }
            case UNEXPECTED -> {
                // UNEXPECTED adds at most 5 + 4 + 10 = 19 offers.
                fillAll(list, UNEXPECTED_EMERALD_LAYER_1, self);
                fillPool(list, UNEXPECTED_EMERALD_LAYER_2, 4, self);
                fillPool(list, UNEXPECTED_TRADES, 10, self);
            }
            case MASTER -> {
                // MASTER has no fixed emerald layer: 4 drawn from four, then all five
                // RUBY_COIN_TRADES, then 8 more, at most 17 offers in all.
                fillPool(list, MASTER_EMERALD_LAYER_1, 4, self);
                fillAll(list, RUBY_COIN_TRADES, self);
                List<class_3853.class_1652> masterRest = new ArrayList<>(Arrays.asList(MASTER_TRADES));
                // removeAll matches with equals; the RUBY_COIN_TRADES entries are lambdas, which
                // keep Object identity equality, so only those same field instances are removed,
                // each wherever it occurs.
                masterRest.removeAll(Arrays.asList(RUBY_COIN_TRADES));
                // Turned back into an array because fillPool takes one; fillPool copies it into
                // its own list again.
                fillPool(list, masterRest.toArray(new class_3853.class_1652[0]), 8, self);
            }
        }
    }

    /**
     * Logs, registers the level lists, then the rebalanced pools, and logs again; neither step
     * goes through fillTier or sanitize, so offers made here keep whatever values their factories
     * produce.
     */
    public static void register() {
        RuboriaTradeworks.LOGGER.info("Registering Ruboria Wandering Trader Trades (3 tiers: Normal, Unexpected, Master – 9-day/27-day schedule)...");
        registerStandardTrades();
        registerRebalancedTrades();
        RuboriaTradeworks.LOGGER.info("Ruboria Wandering Trader Trades registered successfully.");
    }

    private static void registerStandardTrades() {
        // Each consumer adds every entry of the array to the factory list Fabric passes in for
        // that level; the entries are the same instances fillTier draws from.
        TradeOfferHelper.registerWanderingTraderOffers(1, factories ->
                factories.addAll(Arrays.asList(NORMAL_TRADES)));
        TradeOfferHelper.registerWanderingTraderOffers(2, factories ->
                factories.addAll(Arrays.asList(UNEXPECTED_TRADES)));
    }

    private static void registerRebalancedTrades() {
        TradeOfferHelper.registerRebalancedWanderingTraderOffers(builder -> {
            // The pool id is in the mod's namespace. Changing the path gives a different pool.
            class_2960 rubyBasicPool = class_2960.method_60655(RuboriaTradeworks.MOD_ID, "sell_ruby_basic");

            // Creates a new pool under rubyBasicPool with count 2 over five factories: three
            // shared RubyTradeFactory instances and two bare class_4165 ore entries built here.
            builder.pool(rubyBasicPool, 2, new class_3853.class_1652[]{
                    RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD, RUBY_COINS_FOR_RUBY,
                    new class_3853.class_4165(RuboriaTradeworks.RUBY_ORE, 1, 1, 6, 0),
                    new class_3853.class_4165(RuboriaTradeworks.DEEPSLATE_RUBY_ORE, 1, 1, 4, 0)
            });

            // Adds ten shared factories to the existing common items pool; they are the same
            // instances used in the tier arrays.
            builder.addOffersToPool(TradeOfferHelper.WanderingTraderOffersBuilder.SELL_COMMON_ITEMS_POOL,
                    new class_3853.class_1652[]{
                            RUBY_FOR_EMERALD, RUBY_COIN_FOR_EMERALD,
                            RUBY_COINS_FOR_RUBY, BREAD_FOR_COINS,
                            APPLE_FOR_COINS, COAL_FOR_COINS,
                            IRON_INGOT_FOR_COINS, COPPER_INGOT_FOR_COINS,
                            LEATHER_FOR_COINS, TORCH_FOR_COINS
                    });

            // Adds the shared unexpected and master factories, enchanted books included, to the
            // existing special items pool; the book factories here need an entity with a world, as
            // in the tier arrays.
            builder.addOffersToPool(TradeOfferHelper.WanderingTraderOffersBuilder.SELL_SPECIAL_ITEMS_POOL,
                    new class_3853.class_1652[]{
                            RUBY_SWORD_FOR_EMERALDS, RUBY_PICKAXE_FOR_EMERALDS,
                            RARE_RUBY_BLOCK, SADDLE_FOR_COINS,
                            NAME_TAG_FOR_COINS, SPYGLASS_FOR_COINS,
                            DIAMOND_FOR_COINS, BLAZE_ROD_FOR_COINS,
                            ENDER_PEARL_FOR_COINS, GOLDEN_APPLE_FOR_COINS,
                            ANCIENT_DEBRIS_FOR_COINS, BOOK_MENDING,
                            BOOK_UNBREAKING_3, BOOK_EFFICIENCY_4, BOOK_SHARPNESS_4,
                            BOOK_PROTECTION_4, BOOK_FORTUNE_3, BOOK_LOOTING_3,
                            BOOK_SILK_TOUCH,
                            SHULKER_SHELL_FOR_COINS, SHULKER_BOX_FOR_COINS,
                            NETHERITE_UPGRADE_SMITHING_TEMPLATE_FOR_COINS,
                            HEART_OF_THE_SEA_FOR_COINS, TRIDENT_FOR_COINS,
                            MACE_FOR_COINS,
                            BEACON_FOR_COINS, CONDUIT_FOR_COINS,
                            MUSIC_DISC_PIGSTEP, MUSIC_DISC_RELIC,
                            MUSIC_DISC_OTHERSIDE, GOAT_HORN_FOR_COINS,
                            ELYTRA_FOR_COINS, ENCHANTED_GOLDEN_APPLE_FOR_COINS,
                            NETHER_STAR_FOR_COINS,
                            SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
                            WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
                            HOST_ARMOR_TRIM_SMITHING_TEMPLATE_FOR_COINS,
                            NETHERITE_INGOT_FOR_COINS,
                            DRAGON_BREATH_FOR_COINS, ECHO_SHARD_FOR_COINS,
                            RECOVERY_COMPASS_FOR_COINS
                    });

            // EMERALDS_FOR_RUBY is the only factory added to the buy items pool.
            builder.addOffersToPool(TradeOfferHelper.WanderingTraderOffersBuilder.BUY_ITEMS_POOL,
                    new class_3853.class_1652[]{EMERALDS_FOR_RUBY});
        });
    }

    /**
     * Factory whose every offer asks one fixed class_9306 and gives field_8687; it is not used by
     * any array or registration in this class.
     */
    public static class BuyForOneEmeraldFactory implements class_3853.class_1652 {
        /**
         * Built once in the constructor and handed to every offer this factory makes, so all its
         * offers share this object.
         */
        private final class_9306 buy;
        private final int price;
        private final int maxUses;
        private final int experience;

        /**
         * count is the item count asked; the field_8687 count given is always 1. For example,
         * count 3 asks 3 of the item and gives 1 back.
         */
        public BuyForOneEmeraldFactory(class_1935 item, int count, int maxUses, int experience) {
            // No values are raised here: count, maxUses and experience are stored exactly as
            // given, unlike the values sanitize produces.
            this.buy = new class_9306(item, count);
            this.price = 1;
            this.maxUses = maxUses;
            this.experience = experience;
        }

        @Nullable
        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // A new class_1799 is built on each call while the buy stack stays the same object;
            // this override never returns null, though it keeps @Nullable.
            return new class_1914(this.buy, new class_1799(class_1802.field_8687, this.price),
                    this.maxUses, this.experience, 0.01f);
        }
    }

    /**
     * Factory for offers with two buy stacks, RuboriaTradeworks.RUBY in rubyPrice first and a
     * fixed second stack, giving a stored sell stack.
     */
    public static class ProcessItemWithRubyFactory implements class_3853.class_1652 {
        private final class_9306 secondBuyItem;
        private final int rubyPrice;
        /**
         * Kept for the factory's lifetime; method_7246 passes the result of method_7972 on it, the
         * call sanitize also makes before changing a count, instead of this object.
         */
        private final class_1799 sellItem;
        private final int maxUses;
        private final int experience;
        private final float multiplier;

        public ProcessItemWithRubyFactory(class_1935 secondBuy, int secondBuyCount, int rubyCount,
                                          class_1935 sell, int sellCount, int maxUses, int experience, float multiplier) {
            this.secondBuyItem = new class_9306(secondBuy, secondBuyCount);
            this.rubyPrice = rubyCount;
            this.sellItem = new class_1799(sell, sellCount);
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        @Nullable
        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Uses the seven-argument constructor with an explicit Optional second stack and 0 in
            // the place after the sell stack; the first buy stack is rebuilt on each call while
            // the second is shared.
            return new class_1914(
                    new class_9306(RuboriaTradeworks.RUBY, this.rubyPrice),
                    Optional.of(this.secondBuyItem),
                    this.sellItem.method_7972(),
                    0, this.maxUses, this.experience, this.multiplier
            );
        }
    }
}
