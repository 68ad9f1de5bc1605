/*
 * Creates the mod's ruby blocks, plain items, five tools and two food items as static fields when
 * the class loads, then registers them under the "ruboria" namespace in onInitialize. Each block
 * also gets a separate block item registered under the same name, created there and not kept in a
 * field. A creative group listing all twelve entries is built with the fields and registered after
 * the items. The wandering trader trade setup and the world generation setup are invoked last,
 * after every block, item and group is registered.
 */
package com.selleria.ruboria.tradeworks;

import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades;
import com.selleria.ruboria.tradeworks.world.ModWorldGeneration;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuboriaTradeworks implements ModInitializer {
	/**
	 * Namespace for every identifier registered in onInitialize and the logger's name; for example
	 * "ruby_coin" becomes "ruboria:ruby_coin".
	 */
	public static final String MOD_ID = "ruboria";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// BLOCKS AND ITEMS
	public static final class_2248 RUBY_ORE = new class_2248(FabricBlockSettings.copyOf(class_2246.field_10442));
	/**
	 * Each block copies all settings of an existing block through FabricBlockSettings.copyOf, so
	 * its behaviour follows that block rather than values set here.
	 */
	public static final class_2248 DEEPSLATE_RUBY_ORE = new class_2248(FabricBlockSettings.copyOf(class_2246.field_29029));
	public static final class_2248 RUBY_BLOCK = new class_2248(FabricBlockSettings.copyOf(class_2246.field_10201));

	/**
	 * RUBY and RUBY_COIN are plain items with default settings and no behaviour of their own
	 * beyond registration.
	 */
	public static final class_1792 RUBY = new class_1792(new class_1792.class_1793());
	public static final class_1792 RUBY_COIN = new class_1792(new class_1792.class_1793());
	/**
	 * All five tools share the material class_1834.field_8930; each gets its own pair of attribute
	 * numbers, here 3 and -2.4f, built by its class's static helper and passed in through
	 * method_57348.
	 */
	public static final class_1792 RUBY_SWORD = new class_1829(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1829.method_57394(class_1834.field_8930, 3, -2.4f)));
	public static final class_1792 RUBY_PICKAXE = new class_1810(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1810.method_57346(class_1834.field_8930, 1, -2.8f)));
	public static final class_1792 RUBY_AXE = new class_1743(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1743.method_57346(class_1834.field_8930, 5, -3f)));
	public static final class_1792 RUBY_HOE = new class_1794(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1794.method_57346(class_1834.field_8930, -3, 0f)));
	public static final class_1792 RUBY_SHOVEL = new class_1821(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1821.method_57346(class_1834.field_8930, 1.5f, -3f)));
	/**
	 * The food builder gives 20 and 2.0f, and adds five effects, each with chance 1f, so every one
	 * is applied on each bite. Durations are in ticks at 20 per second: 1200 is 60 seconds, and
	 * 1000000 is 50000 seconds, about 13.9 hours. Amplifiers count from zero, so 4 is level 5 and
	 * 9 is level 10.
	 */
	public static final class_1792 RUBY_APPLE = new class_1792(
			new class_1792.class_1793()
					.method_19265(
							new class_4174.class_4175()
									.method_19238(20)
									.method_19237(2.0f)
									.method_19240()
									.method_19239(new class_1293(class_1294.field_5924, 1200, 4), 1f)
									.method_19239(new class_1293(class_1294.field_5907, 1000000, 1), 1f)
									.method_19239(new class_1293(class_1294.field_5918, 1000000, 0), 1f)
									.method_19239(new class_1293(class_1294.field_5898, 1000000, 9), 1f)
									.method_19239(new class_1293(class_1294.field_5914, 1000000, 9), 1f)
									.method_19242()
					)
					.method_24359()

	) {
		// Eating also heals the eater by 40 before the usual food handling, on top of the food
		// effects above.
		@Override
		public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
			// The stack that super returns is passed straight back, so the game still receives the
			// consumed stack it normally would.
			user.method_6025(40.0f);
			return super.method_7861(stack, world, user);
		}
	};
	/**
	 * Double the plain apple's food values (40 and 4.0f) with seven effects instead of five, and a
	 * rarity set through method_7894; amplifier 24 means level 25.
	 */
	public static final class_1792 ENCHANTED_RUBY_APPLE = new class_1792(
			new class_1792.class_1793()
					.method_7894(class_1814.field_8904)
					.method_24359()
					.method_19265(
							new class_4174.class_4175()
									.method_19238(40)
									.method_19237(4.0f)
									.method_19240()
									.method_19239(new class_1293(class_1294.field_5924, 2400, 5), 1f)
									.method_19239(new class_1293(class_1294.field_5907, 1000000, 3), 1f)
									.method_19239(new class_1293(class_1294.field_5918, 1000000, 1), 1f)
									.method_19239(new class_1293(class_1294.field_5910, 1000000, 2), 1f)
									.method_19239(new class_1293(class_1294.field_5904, 1000000, 2), 1f)
									.method_19239(new class_1293(class_1294.field_5898, 1000000, 24), 1f)
									.method_19239(new class_1293(class_1294.field_5914, 1000000, 24), 1f)
									.method_19242()
					)


	) {
		// Every stack shows the enchantment glint.
		@Override
		public boolean method_7886(class_1799 stack) {
			return true;
		}

		// Heals like the plain apple, but by 100.
		@Override
		public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
			user.method_6025(100.0f);
			return super.method_7861(stack, world, user);
		}
	};

	/**
	 * Built once during class initialization but only registered in onInitialize. The icon lambda
	 * makes a fresh one-item RUBY stack each time it is called, and the name comes from the
	 * translation key "itemGroup.ruboria.ruboria".
	 */
	public static final class_1761 RUBORIA_GROUP = FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemGroup.ruboria.ruboria"))
			.method_47320(() -> new class_1799(RUBY))
			.method_47317((context, entries) -> {
				// The order of these calls is the order shown in the group. The three blocks are
				// passed as block objects rather than as the block items registered in
				// onInitialize.
				entries.method_45421(RUBY);
				entries.method_45421(RUBY_COIN);
				entries.method_45421(RUBY_ORE);
				entries.method_45421(DEEPSLATE_RUBY_ORE);
				entries.method_45421(RUBY_BLOCK);
				entries.method_45421(RUBY_SWORD);
				entries.method_45421(RUBY_PICKAXE);
				entries.method_45421(RUBY_AXE);
				entries.method_45421(RUBY_HOE);
				entries.method_45421(RUBY_SHOVEL);
				entries.method_45421(RUBY_APPLE);
				entries.method_45421(ENCHANTED_RUBY_APPLE);
			})
			.method_47324();

	/**
	 * Fabric calls this once at startup; each registry call pairs an identifier with an object
	 * created when the class loaded.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Loading Ruboria Tradeworks...");
		
		// BLOCKS
		class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "ruby_ore"), RUBY_ORE);
		// Blocks go into the block registry (field_41175) and their items into the item registry
		// (field_41178), so "ruboria:ruby_ore" names one entry in each.
		class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "deepslate_ruby_ore"), DEEPSLATE_RUBY_ORE);
		class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "ruby_block"), RUBY_BLOCK);
		
		// ITEMS
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_ore"), new class_1747(RUBY_ORE, new class_1792.class_1793()));
		// The block item is created here and reachable only through the registry afterwards, since
		// no field keeps it.
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "deepslate_ruby_ore"), new class_1747(DEEPSLATE_RUBY_ORE, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_block"), new class_1747(RUBY_BLOCK, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby"), RUBY);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_coin"), RUBY_COIN);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_sword"), RUBY_SWORD);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_pickaxe"), RUBY_PICKAXE);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_axe"), RUBY_AXE);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_hoe"), RUBY_HOE);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_shovel"), RUBY_SHOVEL);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ruby_apple"), RUBY_APPLE);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "enchanted_ruby_apple"), ENCHANTED_RUBY_APPLE);

		// ITEM GROUPS
		class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(MOD_ID, "ruboria"), RUBORIA_GROUP);

		// WANDERING TRADER CUSTOMIZATIONS
		ModWanderingTraderTrades.register();

		// WORLD GENERATION
		ModWorldGeneration.generateModWorldGen();

		// Logged only if every registration and setup call above returned without throwing.
		LOGGER.info("Ruboria Tradeworks loaded successfully!");
	}
}
