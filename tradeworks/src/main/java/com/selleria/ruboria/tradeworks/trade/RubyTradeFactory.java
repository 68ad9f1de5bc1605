/*
 * Builds fixed ruby trade offers. The constructor stores one TradeOfferType, and method_7246
 * switches on it to pick a static builder. That builder assembles an offer from constant inputs,
 * an output, a use limit, experience and a price multiplier. No builder reads the random source,
 * so each type always yields the same amounts. The no-argument constructor selects
 * RUBY_FOR_EMERALD.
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

public class RubyTradeFactory implements class_3853.class_1652 {
	private final TradeOfferType type;

	public RubyTradeFactory(TradeOfferType type) {
		this.type = type;
	}

	public RubyTradeFactory() {
		this(TradeOfferType.RUBY_FOR_EMERALD);
	}

	@Nullable
	@Override
	public class_1914 method_7246(class_1297 entity, class_5819 random) {
		// The switch expression lists every constant, so a new TradeOfferType will not compile
		// until it gets a case. A null type throws NullPointerException here.
		return switch (this.type) {
			case RUBY_FOR_EMERALD -> sellRubyForEmerald(random);
			case RUBY_COIN_FOR_EMERALD -> sellRubyCoin(random);
			case RUBY_SWORD_FOR_EMERALDS -> sellRubySword(random);
			case RUBY_PICKAXE_FOR_EMERALDS -> sellRubyPickaxe(random);
			case EMERALDS_FOR_RUBY -> buyRubyWithEmeralds(random);
			case RARE_RUBY_BLOCK -> sellRubyBlock(random);
			case RUBY_COINS_FOR_RUBY -> sellRubyCoinsForRuby(random);
		};
	}
	
	private static class_1914 sellRubyForEmerald(class_5819 random) {
		var item = new class_9306(class_1802.field_8687, 1);
		var sell = new class_1799(RuboriaTradeworks.RUBY, 1);
		int maxUses = 16;
		int exp = 1;
		float priceMultiplier = 0.01f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	private static class_1914 sellRubyCoin(class_5819 random) {
		var item = new class_9306(class_1802.field_8687, 1);
		var sell = new class_1799(RuboriaTradeworks.RUBY_COIN, 1);
		int maxUses = 24;
		int exp = 1;
		float priceMultiplier = 0.004f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	/**
	 * Exchange example: one RUBY yields three RUBY_COIN, so twelve uses turn 12 rubies into 36
	 * coins.
	 */
	private static class_1914 sellRubyCoinsForRuby(class_5819 random) {
		var item = new class_9306(RuboriaTradeworks.RUBY, 1);
		var sell = new class_1799(RuboriaTradeworks.RUBY_COIN, 3);
		int maxUses = 12;
		int exp = 1;
		float priceMultiplier = 0.004f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	/**
	 * Tools cost more field_8687, 4 here and 5 for the pickaxe, but allow only 3 uses and give 4
	 * experience each. The output stack is built without an explicit count.
	 */
	private static class_1914 sellRubySword(class_5819 random) {
		var item = new class_9306(class_1802.field_8687, 4);
		var sell = new class_1799(RuboriaTradeworks.RUBY_SWORD);
		int maxUses = 3;
		int exp = 4;
		float priceMultiplier = 0.04f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	private static class_1914 sellRubyPickaxe(class_5819 random) {
		var item = new class_9306(class_1802.field_8687, 5);
		var sell = new class_1799(RuboriaTradeworks.RUBY_PICKAXE);
		int maxUses = 3;
		int exp = 4;
		float priceMultiplier = 0.04f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	/**
	 * Reverses sellRubyForEmerald: one RUBY goes in and one field_8687 comes out, with twice the
	 * experience and fewer uses.
	 */
	private static class_1914 buyRubyWithEmeralds(class_5819 random) {
		var item = new class_9306(RuboriaTradeworks.RUBY, 1);
		var sell = new class_1799(class_1802.field_8687, 1);
		int maxUses = 12;
		int exp = 2;
		float priceMultiplier = 0.01f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	/**
	 * Has the lowest use limit (2) and the highest experience (6) of all the builders. It is
	 * selected by the RARE_RUBY_BLOCK case.
	 */
	private static class_1914 sellRubyBlock(class_5819 random) {
		var item = new class_9306(class_1802.field_8687, 5);
		var sell = new class_1799(RuboriaTradeworks.RUBY_BLOCK);
		int maxUses = 2;
		int exp = 6;
		float priceMultiplier = 0.01f;
		return new class_1914(item, sell, maxUses, exp, priceMultiplier);
	}

	public enum TradeOfferType {
		RUBY_FOR_EMERALD,
		RUBY_COIN_FOR_EMERALD,
		RUBY_SWORD_FOR_EMERALDS,
		RUBY_PICKAXE_FOR_EMERALDS,
		EMERALDS_FOR_RUBY,
		RARE_RUBY_BLOCK,
		RUBY_COINS_FOR_RUBY,
	}
}
