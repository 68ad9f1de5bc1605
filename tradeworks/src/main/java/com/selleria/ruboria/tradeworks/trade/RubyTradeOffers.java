/*
 * A holder that cannot be instantiated, whose register call does no work.
 */
package com.selleria.ruboria.tradeworks.trade;

public class RubyTradeOffers {
	private RubyTradeOffers() {
	}

	public static void register() {
		// No-op.
	}
}
