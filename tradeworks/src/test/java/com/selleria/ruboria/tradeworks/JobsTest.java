/*
 * Runs each job of the mod as a separate game process through Game.client or Game.start, types
 * console commands into it, and checks the text it printed. Most checks are plain substring
 * matches on exact output, so any change to a message, a registry order or a number breaks the
 * matching test. The two trade jobs instead parse every printed offer line with OFFER into Offer
 * records. assertTieredOffers then works out the tier from how many offers there are and checks
 * that tier's layers.
 */
package com.selleria.ruboria.tradeworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** One test for each job of shared/JOBS.md, through the stand-in loader and game console. */
class JobsTest {
    /**
     * Groups are 1 buy count, 2 buy item, 3 second buy text (unused), 4 sell count, 5 sell item, 6
     * and 7 the optional bracketed book enchantment and level, 8 max uses after the slash, and 9
     * xp. The current-uses number before the slash is matched but not captured. MULTILINE lets ^
     * and $ anchor on each printed line.
     */
    private static final Pattern OFFER = Pattern.compile("^\\s+\\d+\\. buy (-?\\d+) (\\S+), second buy (.+?), sell (-?\\d+) (\\S+?)(?: \\[(\\S+) (\\d+)\\])?,"
            + " uses -?\\d+/(-?\\d+), xp (-?\\d+), price multiplier \\S+$", Pattern.MULTILINE);
    /**
     * The emerald layer's sell items in the exact order they must appear, since assertEmeraldLayer
     * compares lists.
     */
    private static final List<String> EMERALD_LAYER = List.of("minecraft:bread", "minecraft:coal", "minecraft:iron_ingot", "minecraft:torch", "minecraft:leather");
    /**
     * Keys in Offer.exchange form, "buy>sellCount sell", so "ruboria:ruby>3 ruboria:ruby_coin" is
     * one ruby bought for three coins; as a set, their order in the output does not matter.
     */
    private static final Set<String> EXCHANGE = Set.of("minecraft:emerald>1 ruboria:ruby", "minecraft:emerald>1 ruboria:ruby_coin",
            "ruboria:ruby>1 minecraft:emerald", "ruboria:ruby>3 ruboria:ruby_coin");

    /**
     * One parsed offer line; line keeps the raw text so each failing assertion can show it, and
     * book stays null when the line has no bracket.
     */
    private record Offer(int buyCount, String buy, int sellCount, String sell, String book, int maxUses, int xp, String line) {
        /**
         * Leaves out the buy count, so an exchange key only fixes the items and how many are sold.
         */
        String exchange() {
            return this.buy + ">" + this.sellCount + " " + this.sell;
        }
    }

    @Test
    void j1StartRegistersBlocksItemsAndGroup() throws Exception {
        // Seed 1 with no typed commands besides the stop Game.start appends, so only start-up
        // output is checked.
        String out = Game.client(1);
        assertTrue(out.contains("Loading Ruboria Tradeworks...") && out.contains("Ruboria Tradeworks loaded successfully!"), out);
        assertTrue(out.contains("Registry minecraft:block: 3 added [ruboria:ruby_ore, ruboria:deepslate_ruby_ore, ruboria:ruby_block]"), out);
        // The count and the bracketed list must match registration order exactly; blocks appear
        // here too, which gives 12 items against 3 blocks.
        assertTrue(out.contains("Registry minecraft:item: 12 added [ruboria:ruby_ore, ruboria:deepslate_ruby_ore, ruboria:ruby_block, ruboria:ruby, ruboria:ruby_coin,"
                + " ruboria:ruby_sword, ruboria:ruby_pickaxe, ruboria:ruby_axe, ruboria:ruby_hoe, ruboria:ruby_shovel, ruboria:ruby_apple, ruboria:enchanted_ruby_apple]"), out);
        assertTrue(out.contains("Registry minecraft:item_group: 1 added [ruboria:ruboria]"), out);
    }

    @Test
    void j2CreativeTabIsTitledFromTheLangFile() throws Exception {
        // The group's entries are matched in their exact order, and the closing newline stops a
        // longer list from also passing.
        String out = Game.client(1, "creative");
        assertTrue(out.contains("Item group ruboria:ruboria: \"Ruboria\", icon 1 ruboria:ruby\n  entries: ruboria:ruby, ruboria:ruby_coin, ruboria:ruby_ore,"
                + " ruboria:deepslate_ruby_ore, ruboria:ruby_block, ruboria:ruby_sword, ruboria:ruby_pickaxe, ruboria:ruby_axe, ruboria:ruby_hoe,"
                + " ruboria:ruby_shovel, ruboria:ruby_apple, ruboria:enchanted_ruby_apple\n"), out);
    }

    @Test
    void j3RubyToolsTakeDamageAndSpeedFromMaterialAndNumbers() throws Exception {
        // One item command per tool; the loop below rebuilds each expected block from the kind and
        // its modifier text.
        String out = Game.client(1, "item ruboria:ruby_sword", "item ruboria:ruby_pickaxe", "item ruboria:ruby_axe", "item ruboria:ruby_hoe", "item ruboria:ruby_shovel");
        for (String tool : List.of("sword: [attack_damage +6.0, attack_speed -2.4]", "pickaxe: [attack_damage +4.0, attack_speed -2.8]",
                "axe: [attack_damage +8.0, attack_speed -3.0]", "hoe: [attack_damage +0.0, attack_speed +0.0]", "shovel: [attack_damage +4.5, attack_speed -3.0]")) {
            // The text before the first colon, so "sword: [...]" gives "sword".
            String kind = tool.substring(0, tool.indexOf(':'));
            // substring(kind.length() + 2) skips the kind plus ": ", leaving for example
            // "[attack_damage +6.0, attack_speed -2.4]" for the sword; "field_8930" is matched as
            // the game prints it.
            assertTrue(out.contains("Item ruboria:ruby_" + kind + ": " + kind + ", material field_8930\n  rarity common, glint false, fire resistant false\n"
                    + "  attribute modifiers: " + tool.substring(kind.length() + 2)), out);
        }
    }

    @Test
    void j4RubyApplesHealGiveEffectsAndShrink() throws Exception {
        // Health is set to 5 before eating, so the 5.0 -> 20.0 in the output shows the apple's
        // healing. Two apples are given and one is eaten, leaving 1.
        String out = Game.client(1, "item ruboria:enchanted_ruby_apple", "health 5", "give ruboria:ruby_apple 2", "eat ruboria:ruby_apple");
        assertTrue(out.contains("Item ruboria:enchanted_ruby_apple: item\n  rarity field_8904, glint true, fire resistant true\n"
                + "  food: nutrition 40, saturation modifier 4.0, always edible\n"), out);
        assertTrue(out.contains("Ate ruboria:ruby_apple: health 5.0 -> 20.0\n  effects: [minecraft:field_5924 1200 ticks amplifier 4,"
                + " minecraft:field_5907 1000000 ticks amplifier 1, minecraft:field_5918 1000000 ticks amplifier 0,"
                + " minecraft:field_5898 1000000 ticks amplifier 9, minecraft:field_5914 1000000 ticks amplifier 9]\n  left: 1 ruboria:ruby_apple"), out);
    }

    @Test
    void j5StandardPathGivesTheRolledTiersOffers() throws Exception {
        // The summoned trader is entity 2, the id assertTieredOffers expects in its header line,
        // and "trades 2" lists that entity's offers.
        assertTieredOffers(Game.client(7, "summon wandering_trader", "trades 2"));
    }

    @Test
    void j6RebalancedPathGivesTheRolledTiersOffers() throws Exception {
        // The same check with --trade-rebalance, which Game.client cannot pass, so the command
        // line is built by hand.
        assertTieredOffers(Game.start(List.of(Game.LAUNCHER, "--seed", "1", "--trade-rebalance"), "summon wandering_trader", "trades 2"));
    }

    @Test
    void j7TraderSpawnNoticeGivesTheDaysTierAndCoordinates() throws Exception {
        // 480000 ticks is day 20 at 24000 ticks a day, inside the 18 to 26 range that
        // ModWanderingTraderTradesTest maps to UNEXPECTED, printed here as Tier 2.
        String out = Game.client(1, "tick 480000", "spawntrader");
        Matcher notice = Pattern.compile("\\[chat to Player] Tier 2 Trader had been spawned!\n\\[chat to Player] Coordinates: X: (-?\\d+) Y: 64 Z: (-?\\d+)\n").matcher(out);
        assertTrue(notice.find(), out);
        // The spawn must land within 48 blocks of 0 on both X and Z, while Y is fixed at 64 by the
        // pattern.
        assertTrue(Math.abs(Integer.parseInt(notice.group(1))) <= 48 && Math.abs(Integer.parseInt(notice.group(2))) <= 48, out);
    }

    @Test
    void j8TradersUseTheRubyMerchantTexture() throws Exception {
        String out = Game.client(1, "summon wandering_trader", "render");
        assertTrue(out.contains("Render entity 2 minecraft:wandering_trader: drawn, texture ruboria:textures/entity/ruby_merchant.png (loaded 64x64)"), out);
    }

    @Test
    void j9EntityWithoutRendererIsSkippedNotCrashed() throws Exception {
        // The marker comes first so that rendering, after skipping it, must still reach the pig
        // with id 3.
        String out = Game.client(1, "summon marker", "summon pig", "render");
        assertTrue(out.contains("[DIAG-NPE] entityRenderer is NULL for entity class=net.minecraft.class_1297 type=minecraft:marker id=2"), out);
        // Matching the skipped line, the pig's drawn line and the stop message together shows the
        // render pass went on and the game shut down normally.
        assertTrue(out.contains("Render entity 2 minecraft:marker: skipped\nRender entity 3 minecraft:pig: drawn\nStopping the game"), out);
    }

    @Test
    void j10TradeTablesReceiveTheModsOffersAndPools() throws Exception {
        String out = Game.client(1);
        // Level 1 and 2 counts come from the mod's own arrays, so adding a trade there keeps this
        // passing; the pool draw counts are fixed numbers.
        assertTrue(out.contains("Wandering trader level 1: " + ModWanderingTraderTrades.NORMAL_TRADES.length + " offers\n"
                + "Wandering trader level 2: " + ModWanderingTraderTrades.UNEXPECTED_TRADES.length + " offers\n"
                + "Wandering trader pool minecraft:buy_items: draws 2 of 1 offers\n"
                + "Wandering trader pool minecraft:sell_common_items: draws 5 of 10 offers\n"
                + "Wandering trader pool minecraft:sell_special_items: draws 2 of 41 offers\n"
                + "Wandering trader pool ruboria:sell_ruby_basic: draws 2 of 5 offers\n"), out);
    }

    @Test
    void j11RubyOreGeneratesInOverworldBiomesOnly() throws Exception {
        String out = Game.client(1, "biome minecraft:plains", "biome minecraft:nether_wastes");
        // Plains must carry the ore feature with both stone and deepslate targets and this exact
        // placement chain.
        assertTrue(out.contains("Biome minecraft:plains (minecraft:overworld)\n  underground_ores: ruboria:ruby_ore -> minecraft:ore ruboria:ruby_ore"
                + " [ruboria:ruby_ore in #minecraft:stone_ore_replaceables, ruboria:deepslate_ruby_ore in #minecraft:deepslate_ore_replaceables],"
                + " placement [minecraft:count, minecraft:in_square, minecraft:height_range, minecraft:biome]\n"), out);
        assertTrue(out.contains("Biome minecraft:nether_wastes (minecraft:the_nether): no added features"), out);
    }

    @Test
    void j12EntrypointsAndMixinsFollowTheSide() throws Exception {
        String client = Game.client(1);
        int main = client.indexOf("Calling main entrypoint com.selleria.ruboria.tradeworks.RuboriaTradeworks");
        // main >= 0 is needed because indexOf returns -1 when missing, and -1 would pass the
        // less-than; if the client line is missing, its -1 makes the comparison fail.
        assertTrue(main >= 0 && main < client.indexOf("Calling client entrypoint com.selleria.ruboria.tradeworks.client.RuboriaTradeworksClient"), client);
        // Without the datagen system property no datagen entrypoint runs.
        assertFalse(client.contains("fabric-datagen"), client);

        // Loads the trader, and two other classes, as a dedicated server; the mixin must reach
        // class_3989 only.
        String server = Game.start(List.of(ServerMixinProbe.class.getName(), "net.minecraft.class_3989", "net.minecraft.class_898", "net.minecraft.class_3992"));
        assertTrue(server.contains("Applied mixin com.selleria.ruboria.tradeworks.mixin.WanderingTraderEntityMixin to net.minecraft.class_3989"), server);
        assertFalse(server.contains("to net.minecraft.class_898") || server.contains("to net.minecraft.class_3992"), server);
        String serverGame = Game.start(List.of(Game.LAUNCHER, "--server"));
        assertTrue(serverGame.contains("Calling main entrypoint") && !serverGame.contains("Calling client entrypoint"), serverGame);

        // The -D option comes before the main class so it becomes a JVM system property and not a
        // program argument.
        String datagen = Game.start(List.of("-Dfabric-api.datagen=true", Game.LAUNCHER));
        assertTrue(datagen.contains("Calling fabric-datagen entrypoint com.selleria.ruboria.tradeworks.client.RuboriaTradeworksDataGenerator\n"
                + "[main] INFO loader - Data generation finished"), datagen);
        // A datagen run finishes without creating a world.
        assertFalse(datagen.contains("World created"), datagen);
    }

    /** The offers follow fillTier's layers for the tier their count shows, and its rules. */
    private static void assertTieredOffers(String out) {
        // Every line matching OFFER becomes an Offer, in printed order.
        List<Offer> offers = new ArrayList<>();
        for (Matcher m = OFFER.matcher(out); m.find(); ) {
            offers.add(new Offer(Integer.parseInt(m.group(1)), m.group(2), Integer.parseInt(m.group(4)), m.group(5), m.group(6),
                    Integer.parseInt(m.group(8)), Integer.parseInt(m.group(9)), m.group()));
        }
        // The header count must equal the parsed count, so an offer line the pattern fails to
        // match is caught here.
        assertTrue(out.contains("Offers of entity 2 minecraft:wandering_trader: " + offers.size() + "\n"), out);
        for (Offer offer : offers) {
            // Counts, max uses and xp must all be at least 1, the floor the trade rewrite clamps
            // to.
            assertTrue(offer.buyCount() >= 1 && offer.sellCount() >= 1 && offer.maxUses() >= 1 && offer.xp() >= 1, offer.line());
            // Printed field_ items, the ruby axe, hoe and shovel, and enchanted books must all be
            // bought with ruby coins.
            if (offer.sell().startsWith("minecraft:field_") || offer.sell().matches("ruboria:ruby_(axe|hoe|shovel)")
                    || offer.sell().equals("minecraft:enchanted_book")) {
                assertEquals("ruboria:ruby_coin", offer.buy(), offer.line());
            }
            // A book bracket appears exactly when the sold item is an enchanted book.
            assertEquals(offer.sell().equals("minecraft:enchanted_book"), offer.book() != null, offer.line());
        }
        // The offer count alone picks the layout to check; subList ends are exclusive, so
        // subList(0, 5) is the first five offers.
        switch (offers.size()) {
            // Five emerald offers, eight ore or field_ offers, four exchanges, then five
            // coin-bought offers.
            case 22 -> {
                assertEmeraldLayer(offers.subList(0, 5));
                offers.subList(5, 13).forEach(offer -> assertTrue(offer.sell().matches("ruboria:(deepslate_)?ruby_ore|minecraft:field_\\d+"), offer.line()));
                assertExchange(offers.subList(13, 17));
                offers.subList(17, 22).forEach(offer -> assertEquals("ruboria:ruby_coin", offer.buy(), offer.line()));
            }
            // Five emerald offers then four exchanges; later offers are only held to the per-offer
            // rules above.
            case 19 -> {
                assertEmeraldLayer(offers.subList(0, 5));
                assertExchange(offers.subList(5, 9));
            }
            // Four exchanges, then five fixed sales ending in a mending book.
            case 17 -> {
                assertExchange(offers.subList(0, 4));
                assertEquals(List.of("minecraft:elytra", "minecraft:enchanted_golden_apple", "minecraft:nether_star", "minecraft:totem_of_undying",
                        "minecraft:enchanted_book"), offers.subList(4, 9).stream().map(Offer::sell).toList());
                assertEquals("minecraft:mending", offers.get(8).book());
            }
            // Any other count matches no tier and fails with the full output.
            default -> fail("no tier gives " + offers.size() + " offers:\n" + out);
        }
    }

    private static void assertEmeraldLayer(List<Offer> layer) {
        // Order-sensitive: the five sell items must match EMERALD_LAYER position by position.
        assertEquals(EMERALD_LAYER, layer.stream().map(Offer::sell).toList());
        layer.forEach(offer -> assertEquals("minecraft:emerald", offer.buy(), offer.line()));
    }

    private static void assertExchange(List<Offer> layer) {
        // Order-free: the layer's exchange keys, as a set, must equal EXCHANGE.
        assertEquals(EXCHANGE, Set.copyOf(layer.stream().map(Offer::exchange).toList()));
    }
}
