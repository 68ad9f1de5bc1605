/*
 * Wraps another trade factory and swaps the items in the offers it produces according to a fixed
 * item mapping that runs in both directions. method_7246 forwards the entity and random source
 * unchanged to the delegate, then hands any non-null offer to rewriteEmeraldToRuby. That method
 * rebuilds the offer from rewritten copies of its first buy entry, its optional second buy entry
 * and its sell stack. rewriteTradedItem handles buy entries and rewriteStack handles the sell
 * stack, applying the same rules.
 */
package com.selleria.ruboria.tradeworks.trade;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps any trade factory and rewrites the items in its buy/sell slots.
 *
 * <h3>Mapping rules</h3>
 *
 * <table>
 *   <tr><th>Original item</th><th>Replacement</th></tr>
 *   <tr><td>{@code emerald}</td><td>{@code ruboria:ruby_coin}</td></tr>
 *   <tr><td>{@code emerald_block}</td><td>{@code ruboria:ruby_block}</td></tr>
 *   <tr><td>{@code emerald_ore} / {@code deepslate_emerald_ore}</td><td>{@code ruboria:ruby_ore}</td></tr>
 *   <tr><td>{@code ruboria:ruby} / {@code ruboria:ruby_coin}</td><td>{@code emerald}</td></tr>
 *   <tr><td>{@code ruboria:ruby_block}</td><td>{@code emerald_block}</td></tr>
 * </table>
 *
 * <p>Stack counts are preserved. Any other item is left untouched.
 */
public class EmeraldToRubyTradeFactory implements class_3853.class_1652 {

    /**
     * Supplies the offer to be rewritten. It is not null-checked, so a null delegate makes
     * method_7246 throw a NullPointerException when it is first called.
     */
    private final class_3853.class_1652 delegate;

    public EmeraldToRubyTradeFactory(class_3853.class_1652 delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        class_1914 original = delegate.method_7246(entity, random);
        // A delegate that produces no offer yields no offer here too, rather than an empty
        // rewritten one.
        if (original == null) return null;
        return rewriteEmeraldToRuby(original);
    }

    /* -------------------------------
     * Trade-offer rewriting
     * ------------------------------- */

    /**
     * Build a new trade offer with the buy/sell/secondBuy item slots rewritten
     * by the mapping rules.  All trade-bookkeeping fields are preserved.
     */
    public static class_1914 rewriteEmeraldToRuby(class_1914 offer) {
        class_9306 newFirstBuy = rewriteTradedItem(offer.method_57556());
        // An empty second entry stays empty, because map only runs on a present value.
        Optional<class_9306> newSecond = offer.method_57557().map(EmeraldToRubyTradeFactory::rewriteTradedItem);
        class_1799 newSell = rewriteStack(offer.method_8250());

        // A new offer is always returned, even when no slot matched any rule. The passed-in offer
        // object itself is not modified.
        return new class_1914(
                newFirstBuy,
                newSecond,
                newSell,
                offer.method_8249(),
                offer.method_8248(),
                offer.method_19279(),
                offer.method_19278(),
                offer.method_21725()
        );
    }

    /**
     * Checks run top to bottom and the first match wins. The replacement entry is built only from
     * the new item and the original count, so 5 of field_8687 become 5 RUBY_COIN. The mapping is
     * not its own inverse: RUBY becomes field_8687, which a second pass would turn into RUBY_COIN,
     * and both ore items map to RUBY_ORE with no reverse rule.
     */
    private static class_9306 rewriteTradedItem(class_9306 item) {
        class_1799 stack = item.comp_2427();
        if (stack.method_31574(class_1802.field_8687)) {
            return new class_9306(RuboriaTradeworks.RUBY_COIN, stack.method_7947());
        }
        if (stack.method_31574(class_1802.field_8733)) {
            return new class_9306(RuboriaTradeworks.RUBY_BLOCK.method_8389(), stack.method_7947());
        }
        if (stack.method_31574(class_1802.field_8837) || stack.method_31574(class_1802.field_29216)) {
            return new class_9306(RuboriaTradeworks.RUBY_ORE.method_8389(), stack.method_7947());
        }
        if (stack.method_31574(RuboriaTradeworks.RUBY) || stack.method_31574(RuboriaTradeworks.RUBY_COIN)) {
            return new class_9306(class_1802.field_8687, stack.method_7947());
        }
        if (stack.method_31574(RuboriaTradeworks.RUBY_BLOCK.method_8389())) {
            return new class_9306(class_1802.field_8733, stack.method_7947());
        }
        // Items with no rule are returned as the same instance, not a copy.
        return item;
    }

    /**
     * Mirrors rewriteTradedItem's rules for the sell stack, copying only the item and count into
     * the new stack. Both methods must be edited together, or buy and sell slots would map
     * differently.
     */
    private static class_1799 rewriteStack(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8687)) {
            return new class_1799(RuboriaTradeworks.RUBY_COIN, stack.method_7947());
        }
        if (stack.method_31574(class_1802.field_8733)) {
            return new class_1799(RuboriaTradeworks.RUBY_BLOCK.method_8389(), stack.method_7947());
        }
        if (stack.method_31574(class_1802.field_8837) || stack.method_31574(class_1802.field_29216)) {
            return new class_1799(RuboriaTradeworks.RUBY_ORE.method_8389(), stack.method_7947());
        }
        if (stack.method_31574(RuboriaTradeworks.RUBY) || stack.method_31574(RuboriaTradeworks.RUBY_COIN)) {
            return new class_1799(class_1802.field_8687, stack.method_7947());
        }
        if (stack.method_31574(RuboriaTradeworks.RUBY_BLOCK.method_8389())) {
            return new class_1799(class_1802.field_8733, stack.method_7947());
        }
        return stack;
    }
}
