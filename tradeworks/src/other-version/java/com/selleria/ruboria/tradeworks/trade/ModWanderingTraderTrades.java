/*
 * Builds wandering-trader trade factories around a ruby coin currency and registers them with
 * Fabric's TradeOfferHelper. Static arrays and constants hold the factories. register() gives the
 * two tiered arrays to the classic level-based registration, then adds ruby factories to the
 * rebalanced pools. None of the shown factories keeps any state: each call to method_7246 builds a
 * new class_1914 from fixed terms, so one instance can sit in several arrays and pools at once.
 * fillPool draws offers from any of these arrays without picking the same factory twice. The two
 * nested factory classes cover offers the helpers cannot express: a fixed one-unit payment of
 * field_8687, and a two-input offer.
 */
package com.selleria.ruboria.tradeworks.trade;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3853;
import net.minecraft.class_3989;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public class ModWanderingTraderTrades {

	private ModWanderingTraderTrades() {
	}

	/**
	 * Builds a class_3853.class_4165 from a new class_1799 of item, then hands it to
	 * EmeraldToRubyTradeFactory, and that outer factory is what the arrays store. Argument order
	 * is item, price, count, maxUses, experience, so wrap(x, 1, 3, 12, 1) passes price 1 and count
	 * 3. Mind that wrapBuy takes count before price.
	 */
	private static class_3853.class_1652 wrap(class_1935 item, int price, int count, int maxUses, int experience) {
			return new EmeraldToRubyTradeFactory(
				new class_3853.class_4165(new class_1799(item), price, count, maxUses, experience));
	}

	/**
	 * The lambda builds an offer that takes count of item and pays price RUBY_COIN, with a 0.05f
	 * multiplier. It ignores entity and random, so every offer has the same terms. Like wrap, it
	 * passes the result to EmeraldToRubyTradeFactory. For example, wrapBuy(field_8512, 4, 1, 12,
	 * 1) takes 4 of field_8512 for 1 RUBY_COIN and allows 12 uses.
	 */
	private static class_3853.class_1652 wrapBuy(class_1935 item, int count, int price, int maxUses, int experience) {
		class_3853.class_1652 buy = (entity, random) -> {
			return new class_1914(
				new class_9306(item, count),
				new class_1799(RuboriaTradeworks.RUBY_COIN, price),
				maxUses,
				experience,
				0.05f
			);
		};
		return new EmeraldToRubyTradeFactory(buy);
	}

	// Rare items sold for ruby coins
	public static final class_3853.class_1652 NETHERITE_INGOT_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22020, 1), 2, 30, 0.05f);

	/**
	 * Every *_FOR_RUBY_COINS offer here follows one scale: 64 coins with 2 uses and 30 experience,
	 * 48 with 3 and 25, and 32 or 16 with 4 and 20. Keep new entries on that scale. Each is a
	 * stateless lambda, shared by TIER_2_RARE, REBALANCED_SPECIAL and the special-items pool.
	 */
	public static final class_3853.class_1652 DIAMOND_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 32), new class_1799(class_1802.field_8477, 1), 4, 20, 0.05f);

	public static final class_3853.class_1652 GOLDEN_APPLE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 16), new class_1799(class_1802.field_8463, 1), 4, 20, 0.05f);

	public static final class_3853.class_1652 ENCHANTED_GOLDEN_APPLE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8367, 1), 3, 25, 0.05f);

	public static final class_3853.class_1652 TOTEM_OF_UNDYING_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_8288, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 ELYTRA_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_8833, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 SHULKER_BOX_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8545, 1), 3, 25, 0.05f);

	/**
	 * This and the next two give 16 of the item per trade, and XP_BOTTLES gives 64, all at the
	 * 48-coin price; the other constants give 1.
	 */
	public static final class_3853.class_1652 ENDER_PEARLS_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8634, 16), 3, 25, 0.05f);

	public static final class_3853.class_1652 BLAZE_RODS_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8894, 16), 3, 25, 0.05f);

	public static final class_3853.class_1652 END_CRYSTALS_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8301, 16), 3, 25, 0.05f);

	public static final class_3853.class_1652 XP_BOTTLES_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8287, 64), 3, 25, 0.05f);

	public static final class_3853.class_1652 BEACON_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 48), new class_1799(class_1802.field_8668, 1), 3, 25, 0.05f);

	public static final class_3853.class_1652 NETHER_STAR_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_8137, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 DRAGON_EGG_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_8840, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 TRIDENT_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_8547, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 MACE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_49814, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_HELMET_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22027, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_CHESTPLATE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22028, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_LEGGINGS_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22029, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_BOOTS_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22030, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_SWORD_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22022, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_PICKAXE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22024, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_AXE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22025, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_SHOVEL_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22023, 1), 2, 30, 0.05f);

	public static final class_3853.class_1652 NETHERITE_HOE_FOR_RUBY_COINS = (entity, random) ->
		new class_1914(new class_9306(RuboriaTradeworks.RUBY_COIN, 64), new class_1799(class_1802.field_22026, 1), 2, 30, 0.05f);

	/**
	 * Registered as level 1 offers by registerStandardTrades. The two ore entries and the
	 * BuyForOneEmeraldFactory are added directly. Every other entry that is not a RubyTradeFactory
	 * goes through wrap, and so through EmeraldToRubyTradeFactory. The wrap rows all use
	 * experience 1 and differ only in price, count and uses.
	 */
	public static final class_3853.class_1652[] TIER_1_COMMON = {
		// === Custom Ruby Trades ===
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_FOR_EMERALD),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_COIN_FOR_EMERALD),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.EMERALDS_FOR_RUBY),

		// === Ruby ores ===
		new class_3853.class_4165(RuboriaTradeworks.RUBY_ORE, 5, 1, 6, 1),
		new class_3853.class_4165(RuboriaTradeworks.DEEPSLATE_RUBY_ORE, 6, 1, 4, 1),

		// Trader buys rubies for one emerald
		new BuyForOneEmeraldFactory(RuboriaTradeworks.RUBY, 1, 12, 5),

		wrap(class_1802.field_17498, 2, 1, 5, 1),
		wrap(class_1802.field_8777, 4, 1, 5, 1),
		wrap(class_1802.field_8801, 2, 1, 5, 1),
		wrap(class_1802.field_8864, 5, 1, 5, 1),
		wrap(class_1802.field_8471, 1, 1, 12, 1),
		wrap(class_1802.field_17531, 1, 1, 8, 1),
		wrap(class_1802.field_17518, 1, 1, 4, 1),
		wrap(class_1802.field_17532, 3, 1, 12, 1),
		wrap(class_1802.field_17520, 3, 1, 8, 1),
		wrap(class_1802.field_8491, 1, 1, 12, 1),
		wrap(class_1802.field_8880, 1, 1, 12, 1),
		wrap(class_1802.field_17499, 1, 1, 8, 1),
		wrap(class_1802.field_17500, 1, 1, 12, 1),
		wrap(class_1802.field_17501, 1, 1, 12, 1),
		wrap(class_1802.field_17502, 1, 1, 12, 1),
		wrap(class_1802.field_17509, 1, 1, 12, 1),
		wrap(class_1802.field_17510, 1, 1, 12, 1),
		wrap(class_1802.field_17511, 1, 1, 12, 1),
		wrap(class_1802.field_17512, 1, 1, 12, 1),
		wrap(class_1802.field_17513, 1, 1, 12, 1),
		wrap(class_1802.field_17514, 1, 1, 7, 1),
		wrap(class_1802.field_8317, 1, 1, 12, 1),
		wrap(class_1802.field_8309, 1, 1, 12, 1),
		wrap(class_1802.field_46249, 1, 1, 12, 1),
		wrap(class_1802.field_46250, 1, 1, 12, 1),
		wrap(class_1802.field_17539, 5, 1, 8, 1),
		wrap(class_1802.field_17537, 5, 1, 8, 1),
		wrap(class_1802.field_17540, 5, 1, 8, 1),
		wrap(class_1802.field_17538, 5, 1, 8, 1),
		wrap(class_1802.field_17535, 5, 1, 8, 1),
		wrap(class_1802.field_17536, 5, 1, 8, 1),
		wrap(class_1802.field_42688, 5, 1, 8, 1),
		wrap(class_1802.field_37508, 5, 1, 8, 1),

		// 1 ems -> 3 items
		wrap(class_1802.field_8264, 1, 3, 12, 1),
		wrap(class_1802.field_8446, 1, 3, 12, 1),
		wrap(class_1802.field_8345, 1, 3, 12, 1),
		wrap(class_1802.field_8330, 1, 3, 12, 1),
		wrap(class_1802.field_8226, 1, 3, 12, 1),
		wrap(class_1802.field_8408, 1, 3, 12, 1),
		wrap(class_1802.field_8851, 1, 3, 12, 1),
		wrap(class_1802.field_8669, 1, 3, 12, 1),
		wrap(class_1802.field_8192, 1, 3, 12, 1),
		wrap(class_1802.field_8298, 1, 3, 12, 1),
		wrap(class_1802.field_8296, 1, 3, 12, 1),
		wrap(class_1802.field_8273, 1, 3, 12, 1),
		wrap(class_1802.field_8131, 1, 3, 12, 1),
		wrap(class_1802.field_8492, 1, 3, 12, 1),
		wrap(class_1802.field_8099, 1, 3, 12, 1),
		wrap(class_1802.field_8632, 1, 3, 12, 1),

		wrap(class_1802.field_8474, 3, 1, 8, 1),
		wrap(class_1802.field_8883, 3, 1, 8, 1),
		wrap(class_1802.field_8278, 3, 1, 8, 1),
		wrap(class_1802.field_8104, 3, 1, 8, 1),
		wrap(class_1802.field_8402, 3, 1, 8, 1),
		wrap(class_1802.field_17523, 1, 1, 12, 1),
		wrap(class_1802.field_17516, 1, 1, 12, 1),
		wrap(class_1802.field_17517, 1, 1, 12, 1),
		wrap(class_1802.field_17524, 1, 2, 5, 1),
		wrap(class_1802.field_28658, 1, 2, 5, 1),
		wrap(class_1802.field_8858, 1, 8, 8, 1),              // 1 ems -> 8 items
		wrap(class_1802.field_8200, 1, 4, 6, 1),              // 1 ems -> 4 items
		wrap(class_1802.field_28042, 1, 2, 5, 1),
		wrap(class_1802.field_28655, 1, 2, 5, 1),
		wrap(class_1802.field_28654, 1, 2, 5, 1)
	};

	/**
	 * Registered as level 2 offers. The two direct class_3853.class_4165 entries for the axe and
	 * hoe are not wrapped, and they pass a sixth argument of 0.2f, where the ruby-coin constants
	 * use 0.05f.
	 */
	public static final class_3853.class_1652[] TIER_2_RARE = {
		// === Custom Ruby Trades ===
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_SWORD_FOR_EMERALDS),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_PICKAXE_FOR_EMERALDS),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RARE_RUBY_BLOCK),

	// === Custom Axe ===
	new class_3853.class_4165(new class_1799(RuboriaTradeworks.RUBY_AXE), 16, 1, 3, 30, 0.2f),

	// === Custom Hoe ===
	new class_3853.class_4165(new class_1799(RuboriaTradeworks.RUBY_HOE), 8, 1, 3, 30, 0.2f),

	// === Golden Apple for Enchanted Golden Apples ===
		new ProcessItemWithRubyFactory(
			class_1802.field_8463,
			1,
			3,
			class_1802.field_8367,
			1,
			1,
			30,
			0.05f
		),

		wrap(class_1802.field_8478, 5, 1, 4, 1),
		wrap(class_1802.field_8108, 5, 1, 4, 1),
		wrap(class_1802.field_8081, 3, 1, 6, 1),
		wrap(class_1802.field_8178, 6, 1, 6, 1),
		wrap(class_1802.field_8054, 1, 1, 8, 1),
		wrap(class_1802.field_8382, 3, 3, 6, 1),

		// === Ruby coin trades ===
		NETHERITE_INGOT_FOR_RUBY_COINS,
		DIAMOND_FOR_RUBY_COINS,
		GOLDEN_APPLE_FOR_RUBY_COINS,
		ENCHANTED_GOLDEN_APPLE_FOR_RUBY_COINS,
		TOTEM_OF_UNDYING_FOR_RUBY_COINS,
		ELYTRA_FOR_RUBY_COINS,
		SHULKER_BOX_FOR_RUBY_COINS,
		ENDER_PEARLS_FOR_RUBY_COINS,
		BLAZE_RODS_FOR_RUBY_COINS,
		END_CRYSTALS_FOR_RUBY_COINS,
		XP_BOTTLES_FOR_RUBY_COINS,
		BEACON_FOR_RUBY_COINS,
		NETHER_STAR_FOR_RUBY_COINS,
		DRAGON_EGG_FOR_RUBY_COINS,
		TRIDENT_FOR_RUBY_COINS,
		MACE_FOR_RUBY_COINS,
		NETHERITE_HELMET_FOR_RUBY_COINS,
		NETHERITE_CHESTPLATE_FOR_RUBY_COINS,
		NETHERITE_LEGGINGS_FOR_RUBY_COINS,
		NETHERITE_BOOTS_FOR_RUBY_COINS,
		NETHERITE_SWORD_FOR_RUBY_COINS,
		NETHERITE_PICKAXE_FOR_RUBY_COINS,
		NETHERITE_AXE_FOR_RUBY_COINS,
		NETHERITE_SHOVEL_FOR_RUBY_COINS,
		NETHERITE_HOE_FOR_RUBY_COINS
	};

	/**
	 * Each entry makes the trader take items and pay RUBY_COIN through wrapBuy. The first three
	 * and the fifth take 1 item for 1 coin with a single use, and the first three differ only in
	 * experience, 1 to 3. The fourth takes 4 items for 1 coin with 12 uses.
	 */
	public static final class_3853.class_1652[] REBALANCED_BUY = {
	wrapBuy(class_1802.field_8705, 1, 1, 1, 1),
	wrapBuy(class_1802.field_8103, 1, 1, 1, 2),
	wrapBuy(class_1802.field_8711, 1, 1, 1, 3),
	wrapBuy(class_1802.field_8512, 4, 1, 12, 1),
	wrapBuy(class_1802.field_17528, 1, 1, 1, 1)
	};

	/**
	 * Repeats the three special RubyTradeFactory types and every ruby-coin constant from
	 * TIER_2_RARE, but with its own wrap rows. Here field_8081 has price 1 instead of 3, and
	 * field_8054 gives 4 per trade with 2 uses instead of 1 with 8.
	 */
	public static final class_3853.class_1652[] REBALANCED_SPECIAL = {
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_SWORD_FOR_EMERALDS),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_PICKAXE_FOR_EMERALDS),
		new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RARE_RUBY_BLOCK),
		wrap(class_1802.field_8081, 1, 1, 6, 1),
		wrap(class_1802.field_8178, 6, 1, 6, 1),
		wrap(class_1802.field_8054, 1, 4, 2, 1),
		wrap(class_1802.field_8382, 3, 3, 6, 1),
		wrap(class_1802.field_8820, 1, 8, 4, 1),
		wrap(class_1802.field_8170, 1, 8, 4, 1),
		wrap(class_1802.field_8652, 1, 8, 4, 1),
		wrap(class_1802.field_8125, 1, 8, 4, 1),
		wrap(class_1802.field_8583, 1, 8, 4, 1),
		wrap(class_1802.field_8684, 1, 8, 4, 1),
		wrap(class_1802.field_42692, 1, 8, 4, 1),
		new class_3853.class_4163(class_1802.field_8403, 1, 1, 1, 0.2f),
		NETHERITE_INGOT_FOR_RUBY_COINS,
		DIAMOND_FOR_RUBY_COINS,
		GOLDEN_APPLE_FOR_RUBY_COINS,
		ENCHANTED_GOLDEN_APPLE_FOR_RUBY_COINS,
		TOTEM_OF_UNDYING_FOR_RUBY_COINS,
		ELYTRA_FOR_RUBY_COINS,
		SHULKER_BOX_FOR_RUBY_COINS,
		ENDER_PEARLS_FOR_RUBY_COINS,
		BLAZE_RODS_FOR_RUBY_COINS,
		END_CRYSTALS_FOR_RUBY_COINS,
		XP_BOTTLES_FOR_RUBY_COINS,
		BEACON_FOR_RUBY_COINS,
		NETHER_STAR_FOR_RUBY_COINS,
		DRAGON_EGG_FOR_RUBY_COINS,
		TRIDENT_FOR_RUBY_COINS,
		MACE_FOR_RUBY_COINS,
		NETHERITE_HELMET_FOR_RUBY_COINS,
		NETHERITE_CHESTPLATE_FOR_RUBY_COINS,
		NETHERITE_LEGGINGS_FOR_RUBY_COINS,
		NETHERITE_BOOTS_FOR_RUBY_COINS,
		NETHERITE_SWORD_FOR_RUBY_COINS,
		NETHERITE_PICKAXE_FOR_RUBY_COINS,
		NETHERITE_AXE_FOR_RUBY_COINS,
		NETHERITE_SHOVEL_FOR_RUBY_COINS,
		NETHERITE_HOE_FOR_RUBY_COINS
	};

	/**
	 * Appends up to count offers to list, drawing factories at random from pool without picking
	 * any twice. Each pass removes one factory from a working copy, so the loop runs at most
	 * pool.length times. A factory whose method_7246 returns null is dropped without being
	 * counted, so list can get fewer than count offers. For example, a pool of 3 with one null
	 * factory and count 3 adds only 2. A count of 0 or an empty pool adds nothing.
	 */
	public static void fillPool(class_1916 list, class_3853.class_1652[] pool, int count, class_3989 self) {
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
		// would throw on it. The copy also leaves the shared static array untouched.
		List<class_3853.class_1652> factories = new ArrayList<>(Arrays.asList(pool));
		// Counts offers actually added, not factories tried.
		int i = 0;
		// Draw random factories without repetition until enough offers were produced
		while (i < count && !factories.isEmpty()) {
			// The current list size is passed on each pass, so the draw follows the shrinking
			// list. Removing the chosen factory is what prevents repeats.
			class_3853.class_1652 factory = factories.remove(self.method_59922().method_43048(factories.size()));
			// The object from self.method_59922() drives both the pick and the factory's own
			// randomness.
			class_1914 offer = factory.method_7246(self, self.method_59922());
			// Null results are skipped. The factory is already removed, so it is not tried again.
			if (offer != null) {
				list.add(offer);
				i++;
			}
		}
	}

	/**
	 * Register all Wandering Trader trades for the Ruboria Tradeworks mod.
	 */
	public static void register() {
		RuboriaTradeworks.LOGGER.info("Registering Ruboria Wandering Trader Trades...");

		// Registers both paths, the tiered arrays and the rebalanced pools, each through its own
		// TradeOfferHelper call.
		registerStandardTrades();
		registerRebalancedTrades();

		RuboriaTradeworks.LOGGER.info("Ruboria Wandering Trader Trades registered successfully.");
	}

	/**
	 * Level 1 gets TIER_1_COMMON and level 2 gets TIER_2_RARE. The callbacks add the arrays'
	 * factory references to the list they are given, so the registered factories are the same
	 * instances held in the static fields.
	 */
	private static void registerStandardTrades() {
		// Tier 1 (Common trades)
		TradeOfferHelper.registerWanderingTraderOffers(1, factories -> {
			factories.addAll(Arrays.asList(TIER_1_COMMON));
		});

	// Tier 2 (Rare trades)
		TradeOfferHelper.registerWanderingTraderOffers(2, factories -> {
			factories.addAll(Arrays.asList(TIER_2_RARE));
		});
	}

	/**
	 * Adds one new pool with a count of 2 and appends ruby factories to three existing pools of
	 * the builder.
	 */
	private static void registerRebalancedTrades() {
	TradeOfferHelper.registerRebalancedWanderingTraderOffers(builder -> {
		// Tier 1 Common
		class_2960 rubyCommonPool = class_2960.method_60655("ruboria", "sell_ruby_common");
		// The id comes from class_2960.method_60655 with "ruboria" and "sell_ruby_common". The
		// four factories are listed inline, and the two ore entries are unwrapped
		// class_3853.class_4165 instances, as in TIER_1_COMMON.
		builder.pool(rubyCommonPool, 2,
			new class_3853.class_1652[]{
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_FOR_EMERALD),
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_COIN_FOR_EMERALD),
				new class_3853.class_4165(RuboriaTradeworks.RUBY_ORE, 5, 1, 6, 1),
				new class_3853.class_4165(RuboriaTradeworks.DEEPSLATE_RUBY_ORE, 6, 1, 4, 1)
			});

		// RUBY_FOR_EMERALD and RUBY_COIN_FOR_EMERALD also appear in the ruboria pool above. These
		// are separate instances of the same two types.
		builder.addOffersToPool(
			TradeOfferHelper.WanderingTraderOffersBuilder.SELL_COMMON_ITEMS_POOL,
			new class_3853.class_1652[]{
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_FOR_EMERALD),
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_COIN_FOR_EMERALD)
			}
		);

		// Gets the same three RubyTradeFactory types and ruby-coin constants as
		// REBALANCED_SPECIAL, listed inline rather than by reusing that array. None of its wrap
		// rows or its class_3853.class_4163 entry is included.
		builder.addOffersToPool(
			TradeOfferHelper.WanderingTraderOffersBuilder.SELL_SPECIAL_ITEMS_POOL,
			new class_3853.class_1652[]{
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_SWORD_FOR_EMERALDS),
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RUBY_PICKAXE_FOR_EMERALDS),
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.RARE_RUBY_BLOCK),
				NETHERITE_INGOT_FOR_RUBY_COINS,
				DIAMOND_FOR_RUBY_COINS,
				GOLDEN_APPLE_FOR_RUBY_COINS,
				ENCHANTED_GOLDEN_APPLE_FOR_RUBY_COINS,
				TOTEM_OF_UNDYING_FOR_RUBY_COINS,
				ELYTRA_FOR_RUBY_COINS,
				SHULKER_BOX_FOR_RUBY_COINS,
				ENDER_PEARLS_FOR_RUBY_COINS,
				BLAZE_RODS_FOR_RUBY_COINS,
				END_CRYSTALS_FOR_RUBY_COINS,
				XP_BOTTLES_FOR_RUBY_COINS,
				BEACON_FOR_RUBY_COINS,
				NETHER_STAR_FOR_RUBY_COINS,
				DRAGON_EGG_FOR_RUBY_COINS,
				TRIDENT_FOR_RUBY_COINS,
				MACE_FOR_RUBY_COINS,
				NETHERITE_HELMET_FOR_RUBY_COINS,
				NETHERITE_CHESTPLATE_FOR_RUBY_COINS,
				NETHERITE_LEGGINGS_FOR_RUBY_COINS,
				NETHERITE_BOOTS_FOR_RUBY_COINS,
				NETHERITE_SWORD_FOR_RUBY_COINS,
				NETHERITE_PICKAXE_FOR_RUBY_COINS,
				NETHERITE_AXE_FOR_RUBY_COINS,
				NETHERITE_SHOVEL_FOR_RUBY_COINS,
				NETHERITE_HOE_FOR_RUBY_COINS
			}
		);
		// EMERALDS_FOR_RUBY is the only factory added to the buy pool. It is also one of the three
		// RubyTradeFactory entries in TIER_1_COMMON.
		builder.addOffersToPool(
			TradeOfferHelper.WanderingTraderOffersBuilder.BUY_ITEMS_POOL,
			new class_3853.class_1652[]{
				new RubyTradeFactory(RubyTradeFactory.TradeOfferType.EMERALDS_FOR_RUBY)
			}
		);
	});
}

	/**
	 * Factory in which the trader buys items and pays one emerald.
	 */
	public static class BuyForOneEmeraldFactory implements class_3853.class_1652 {
		/**
		 * One object reused as the taken side of every offer this factory makes.
		 */
		private final class_9306 buy;
		/**
		 * Always 1, set by the constructor rather than taken as a parameter, so only the taken
		 * count varies.
		 */
		private final int price;
		/**
		 * Passed unchanged into each offer, as is experience below.
		 */
		private final int maxUses;
		private final int experience;

		/**
		 * count is the count of the item the trader takes, while the payment count is fixed at 1.
		 * For example, (RUBY, 1, 12, 5) takes 1 RUBY and pays 1 field_8687, with 12 uses and 5
		 * experience.
		 */
		public BuyForOneEmeraldFactory(class_1935 item, int count, int maxUses, int experience) {
			this.buy = new class_9306(item, count);
			this.price = 1;
			this.maxUses = maxUses;
			this.experience = experience;
		}

		/**
		 * Ignores entity and random, so every call yields the same terms and never returns null.
		 * The payment stack is built fresh on each call, while the held buy object is shared.
		 */
		@Override
		@Nullable
		public class_1914 method_7246(class_1297 entity, class_5819 random) {
			return new class_1914(
				this.buy,
				new class_1799(class_1802.field_8687, this.price),
				this.maxUses,
				this.experience,
				0.05f
			);
		}
	}

	/**
	 * Factory that takes rubies plus a second item and sells a processed item.
	 */
	public static class ProcessItemWithRubyFactory implements class_3853.class_1652 {
		/**
		 * Second input, taken together with the rubies.
		 */
		private final class_9306 secondBuyItem;
		/**
		 * Count of RUBY taken as the first input.
		 */
		private final int rubyPrice;
		/**
		 * Template stack. Each offer gets the result of method_7972 on it, so the field itself is
		 * never placed in an offer.
		 */
		private final class_1799 sellItem;
		private final int maxUses;
		private final int experience;
		/**
		 * Passed as the offer's last argument; the one use in TIER_2_RARE gives 0.05f.
		 */
		private final float multiplier;

		/**
		 * The second input and its count come before the ruby count. So the TIER_2_RARE entry
		 * (field_8463, 1, 3, field_8367, 1, 1, 30, 0.05f) takes 3 RUBY plus 1 field_8463 and gives
		 * 1 field_8367, once, for 30 experience.
		 */
		public ProcessItemWithRubyFactory(
			class_1935 secondBuy, int secondBuyCount,
			int rubyCount,
			class_1935 sell, int sellCount,
			int maxUses, int experience, float multiplier
		) {
			this.secondBuyItem = new class_9306(secondBuy, secondBuyCount);
			this.rubyPrice = rubyCount;
			this.sellItem = new class_1799(sell, sellCount);
			this.maxUses = maxUses;
			this.experience = experience;
			this.multiplier = multiplier;
		}

		@Override
		@Nullable
		public class_1914 method_7246(class_1297 entity, class_5819 random) {
			// Uses the seven-argument class_1914 form: ruby input, Optional second input, sell
			// stack, a literal 0, then uses, experience and multiplier. Like the other factories,
			// it ignores entity and random.
			return new class_1914(
				new class_9306(RuboriaTradeworks.RUBY, rubyPrice),
				Optional.of(secondBuyItem),
				this.sellItem.method_7972(),
				0,
				maxUses,
				experience,
				multiplier
			);
		}
	}
}
