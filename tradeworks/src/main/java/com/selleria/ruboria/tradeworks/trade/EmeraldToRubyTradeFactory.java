/*
 * Wraps another trade factory and rewrites each offer it returns: field_8687 becomes RUBY_COIN,
 * field_8733 becomes the ruby block item, and field_8837 or field_29216 becomes the ruby ore item,
 * while RUBY and RUBY_COIN become field_8687 and the ruby block becomes field_8733. method_7246
 * calls the delegate, passes a null result straight through, and otherwise hands the offer to
 * rewriteEmeraldToRuby, which rewrites both inputs and the output.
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

public class EmeraldToRubyTradeFactory implements class_3853.class_1652 {
	private final class_3853.class_1652 delegate;

	public EmeraldToRubyTradeFactory(class_3853.class_1652 delegate) {
		this.delegate = delegate;
	}

	@Override
	public @Nullable class_1914 method_7246(class_1297 entity, class_5819 random) {
		var original = this.delegate.method_7246(entity, random);
		if (original == null) {
			return null;
		}

		return rewriteEmeraldToRuby(original);
	}

	/**
	 * Builds a new offer instead of changing the given one. An empty second input stays empty, and
	 * two of the copied fields are raised to at least 1. Example: an offer taking one RUBY and
	 * giving one field_8687 comes back taking one field_8687 and giving one RUBY_COIN.
	 */
	public static class_1914 rewriteEmeraldToRuby(class_1914 offer) {
		var first = rewriteTradedItem(offer.method_57556());
		var second = offer.method_57557().map(EmeraldToRubyTradeFactory::rewriteTradedItem);
		var sell = rewriteStack(offer.method_8250());

		return new class_1914(
			first,
			second,
			sell,
			offer.method_8249(),
			Math.max(1, offer.method_8248()),
			Math.max(1, offer.method_19279()),
			offer.method_19278(),
			offer.method_21725()
		);
	}

	/**
	 * Checks run top to bottom and stop at the first match, so the mapping is not symmetric.
	 * RUBY_COIN becomes field_8687, which turns back into RUBY_COIN only on a second pass. A
	 * matched result is built from the new item and the count alone, so comp_2426 is not carried
	 * over.
	 */
	private static class_9306 rewriteTradedItem(class_9306 item) {
		int count = Math.max(1, item.comp_2425());
		var stack = item.comp_2427();

		if (stack.method_31574(class_1802.field_8687)) {
			return new class_9306(RuboriaTradeworks.RUBY_COIN, count);
		}
		if (stack.method_31574(class_1802.field_8733)) {
			return new class_9306(RuboriaTradeworks.RUBY_BLOCK.method_8389(), count);
		}
		if (stack.method_31574(class_1802.field_8837) || stack.method_31574(class_1802.field_29216)) {
			return new class_9306(RuboriaTradeworks.RUBY_ORE.method_8389(), count);
		}

		if (stack.method_31574(RuboriaTradeworks.RUBY) || stack.method_31574(RuboriaTradeworks.RUBY_COIN)) {
			return new class_9306(class_1802.field_8687, count);
		}
		if (stack.method_31574(RuboriaTradeworks.RUBY_BLOCK.method_8389())) {
			return new class_9306(class_1802.field_8733, count);
		}

		// Unmatched items are rebuilt only when clamping changed the count, for example from 0 to
		// 1. Otherwise the same instance is returned.
		if (count != item.comp_2425()) {
			return new class_9306(item.comp_2424(), count, item.comp_2426());
		}
		return item;
	}

	private static class_1799 rewriteStack(class_1799 stack) {
		int count = Math.max(1, stack.method_7947());

		if (stack.method_31574(class_1802.field_8687)) {
			return new class_1799(RuboriaTradeworks.RUBY_COIN, count);
		}
		if (stack.method_31574(class_1802.field_8733)) {
			return new class_1799(RuboriaTradeworks.RUBY_BLOCK.method_8389(), count);
		}
		if (stack.method_31574(class_1802.field_8837) || stack.method_31574(class_1802.field_29216)) {
			return new class_1799(RuboriaTradeworks.RUBY_ORE.method_8389(), count);
		}

		if (stack.method_31574(RuboriaTradeworks.RUBY) || stack.method_31574(RuboriaTradeworks.RUBY_COIN)) {
			return new class_1799(class_1802.field_8687, count);
		}
		if (stack.method_31574(RuboriaTradeworks.RUBY_BLOCK.method_8389())) {
			return new class_1799(class_1802.field_8733, count);
		}

		// Mirrors rewriteTradedItem for the output stack. The clamped count is set on the stack
		// returned by method_7972, not on the argument.
		if (count != stack.method_7947()) {
			var copy = stack.method_7972();
			copy.method_7939(count);
			return copy;
		}
		return stack;
	}
}
