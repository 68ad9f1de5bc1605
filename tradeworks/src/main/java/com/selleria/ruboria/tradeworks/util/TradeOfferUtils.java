/*
 * Both overloads hand back the exact reference they receive, so callers get no conversion. The
 * private constructor blocks instantiation.
 */
package com.selleria.ruboria.tradeworks.util;

import java.util.Optional;

import net.minecraft.class_9306;

/**
 * Identity helpers that return their argument unchanged.
 */
public class TradeOfferUtils {
	private TradeOfferUtils() {
	}

	public static class_9306 convertEmeraldToRubyCoin(class_9306 tradedItem) {
		return tradedItem;
	}

	public static Optional<class_9306> convertEmeraldToRubyCoin(Optional<class_9306> optional) {
		return optional;
	}
}
