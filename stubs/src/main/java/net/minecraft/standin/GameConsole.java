/*
 * The stand-in game, started by the stand-in loader once the mods are loaded. It stands in for
 * Minecraft 1.21.1 as far as the mod's jobs need: it prints what the mods added to the host,
 * creates a world (seed and trade-rebalance feature from the start flags) with one player, and
 * reads console commands from standard input until "stop" or the end of input.
 */
package net.minecraft.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1831;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3853;
import net.minecraft.class_3988;
import net.minecraft.class_3989;
import net.minecraft.class_3990;
import net.minecraft.class_3992;
import net.minecraft.class_4174;
import net.minecraft.class_4604;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.server.MinecraftServer;

/**
 * Starts from main, which reads the start flags, initialises four classes before anything reads
 * the registries, prints the entries outside the minecraft namespace and the trade tables, loads
 * the language files, then builds the instance and hands it standard input. The constructor sets
 * up the shared state every command uses: the world, its single player, the trader manager, a
 * render dispatcher outside server mode, and the features of each biome. run splits each line into
 * words and command dispatches on the first word. Handlers report bad input by throwing
 * IllegalArgumentException, which run prints before reading the next line.
 */
public final class GameConsole {
    private static final Gson GSON = new Gson();
    /**
     * The four static registries, in print order; both printAdditions and loadLanguage scan
     * exactly these.
     */
    private static final List<class_2378<?>> REGISTRIES = List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_44687, class_7923.field_41177);

    private final class_3218 world;
    private final class_3222 player;
    private final class_3990 traderManager;
    private final class_898 renderDispatcher;
    /**
     * Three fixed biomes whose feature maps start empty and are filled only by the constructor.
     */
    private final List<Biome> biomes = List.of(new Biome("plains", "overworld"), new Biome("forest", "overworld"), new Biome("nether_wastes", "the_nether"));

    /** A biome of the stand-in world and the placed features of each generation step. */
    private record Biome(class_2960 id, class_2960 dimension, Map<class_2893.class_2895, List<class_5321<class_6796>>> features) {
        /**
         * Both ids go into the minecraft namespace; the LinkedHashMap keeps generation steps in
         * the order they were first added, which is the order the biome command prints them in.
         */
        Biome(String id, String dimension) {
            this(class_2960.method_60655("minecraft", id), class_2960.method_60655("minecraft", dimension), new LinkedHashMap<>());
        }
    }

    private GameConsole(boolean server, long seed, boolean tradeRebalance) {
        MinecraftServer minecraftServer = new MinecraftServer();
        // Each game gets a fresh registry manager from class_5455.create, so no registry state is
        // shared with another world.
        this.world = new class_3218(minecraftServer, class_5455.create(), seed, tradeRebalance);
        this.player = class_1299.PLAYER.create(this.world);
        this.player.setPos(0, 64, 0);
        this.world.spawn(this.player);
        // The player must be in the player list, because method_18018 picks its target from that
        // list and returns false when the list is empty.
        minecraftServer.method_3760().method_14571().add(this.player);
        this.traderManager = new class_3990(this.world.properties());
        // Left null on a dedicated server; render checks for null before using it. Only these
        // three entity types are given renderers.
        this.renderDispatcher = server ? null : new class_898(Map.of(class_1299.WANDERING_TRADER, new class_3992(),
                class_1299.PLAYER, new class_897<>(), class_1299.PIG, new class_897<>()));
        // Each addition is tested against each biome by handing its selector a predicate that
        // matches the biome's dimension id; for example, a selector that accepts
        // minecraft:overworld adds the feature to plains and forest but not to nether_wastes.
        for (BiomeModifications.Addition addition : BiomeModifications.ADDITIONS) {
            for (Biome biome : this.biomes) {
                if (addition.selector().test(biome.dimension()::equals)) {
                    // computeIfAbsent creates a step's list on first use, so several additions for
                    // the same step end up in one list, in addition order.
                    biome.features().computeIfAbsent(addition.step(), step -> new ArrayList<>()).add(addition.feature());
                }
            }
        }
        System.out.println("World created: seed " + seed + ", trade rebalance " + (tradeRebalance ? "on" : "off")
                + ", " + (server ? "dedicated server" : "client") + "; Player joined as " + this.player);
    }

    public static void main(String[] args) throws IOException {
        boolean server = false;
        boolean tradeRebalance = false;
        // A random seed is used unless --seed is given; flags may come in any order, and a
        // repeated --seed keeps the last value.
        long seed = new Random().nextLong();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--server" -> server = true;
                case "--trade-rebalance" -> tradeRebalance = true;
                // Consumes the next argument as the seed: a missing value throws
                // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException,
                // and neither is caught here.
                case "--seed" -> seed = Long.parseLong(args[++i]);
                default -> throw new IllegalArgumentException("Unknown start flag: " + args[i]);
            }
        }
        // Class.forName with initialize set to true runs the static initialisers of these classes,
        // so anything they register is in place before printAdditions and loadLanguage read the
        // registries.
        for (Class<?> bootstrap : List.of(class_1802.class, class_2246.class, class_1772.class, class_1299.class)) {
            try {
                Class.forName(bootstrap.getName(), true, bootstrap.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        printAdditions();
        loadLanguage();
        new GameConsole(server, seed, tradeRebalance).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private static void printAdditions() {
        // An entry counts as added when its namespace is not minecraft; the count and the list are
        // printed per registry, even when the count is 0.
        for (class_2378<?> registry : REGISTRIES) {
            List<String> added = new ArrayList<>();
            registry.ids().forEach(id -> {
                if (!id.namespace().equals("minecraft")) {
                    added.add(id.toString());
                }
            });
            System.out.println("Registry " + registry.key().value() + ": " + added.size() + " added " + added);
        }
        class_3853.WANDERING_TRADER_OFFERS.forEach((level, factories) ->
                System.out.println("Wandering trader level " + level + ": " + factories.size() + " offers"));
        class_3853.REBALANCED_WANDERING_TRADER_POOLS.forEach((id, pool) ->
                System.out.println("Wandering trader pool " + id + ": draws " + pool.count() + " of " + pool.factories().size() + " offers"));
    }

    /**
     * Collects every namespace, minecraft included, into a sorted set without duplicates. Files
     * are read in that order, so when two files share a key, the later namespace's value wins. A
     * namespace with no en_us.json is skipped.
     */
    private static void loadLanguage() throws IOException {
        Set<String> namespaces = new TreeSet<>();
        for (class_2378<?> registry : REGISTRIES) {
            registry.ids().forEach(id -> namespaces.add(id.namespace()));
        }
        for (String namespace : namespaces) {
            JsonObject lang = readJson("assets/" + namespace + "/lang/en_us.json");
            if (lang != null) {
                lang.entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    /**
     * Returns null when the class path has no resource at that path. A present but malformed file
     * makes Gson throw, and run does not catch that.
     */
    private static JsonObject readJson(String path) throws IOException {
        try (InputStream in = GameConsole.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private void run(BufferedReader input) throws IOException {
        // Reads until stop or the end of input; in both cases the closing message is printed.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            // Trimming first means a blank or all-space line splits into a single empty word,
            // which the next check skips.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("stop")) {
                break;
            }
            // NumberFormatException is an IllegalArgumentException, so "tick x" prints an error
            // and the loop goes on; an IOException or any other exception ends the game.
            try {
                command(words);
            } catch (IllegalArgumentException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        System.out.println("Stopping the game");
    }

    /**
     * Commands that take fixed arguments check the exact word count through arguments before any
     * parsing, so a wrong count prints the usage text instead.
     */
    private void command(String[] words) throws IOException {
        switch (words[0]) {
            case "summon" -> summon(words);
            case "trades" -> trades(merchant(arguments(words, 2, "trades <id>")[1]));
            case "tick" -> {
                this.world.tick(Long.parseLong(arguments(words, 2, "tick <n>")[1]));
                // The day is game time divided by 24000 with integer division; for example, 30000
                // gives day 1 and 23999 gives day 0.
                System.out.println("Game time " + this.world.method_8510() + " (day " + this.world.method_8510() / 24000L + ")");
            }
            case "spawntrader" -> System.out.println("Spawn attempt: " + (this.traderManager.method_18018(this.world) ? "trader spawned" : "no trader spawned"));
            case "render" -> render();
            case "health" -> {
                this.player.setHealth(Float.parseFloat(arguments(words, 2, "health <n>")[1]));
                System.out.println("Health " + this.player.getHealth());
            }
            case "give" -> give(words);
            case "eat" -> eat(item(arguments(words, 2, "eat <item>")[1]));
            case "creative" -> creative();
            case "item" -> item(item(arguments(words, 2, "item <id>")[1]));
            case "biome" -> biome(arguments(words, 2, "biome <id>")[1]);
            default -> throw new IllegalArgumentException("Unknown command: " + words[0]);
        }
    }

    /**
     * Returns the same array unchanged, so callers can index [1] directly once the length has been
     * checked.
     */
    private static String[] arguments(String[] words, int count, String usage) {
        if (words.length != count) {
            throw new IllegalArgumentException("Usage: " + usage);
        }
        return words;
    }

    /**
     * A null lookup becomes a readable error instead of a later NullPointerException.
     */
    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        return item;
    }

    private class_3988 merchant(String id) {
        // The id is parsed as an int. A missing entity and an entity that is not a merchant give
        // the same error.
        if (this.world.entity(Integer.parseInt(id)) instanceof class_3988 merchant) {
            return merchant;
        }
        throw new IllegalArgumentException("No merchant with id " + id);
    }

    private void summon(String[] words) {
        // Accepts two or five words only, so a position needs all three coordinates.
        if (words.length != 2 && words.length != 5) {
            throw new IllegalArgumentException("Usage: summon <entity> [x y z]");
        }
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(words[1]));
        // Refusing PLAYER keeps the world at exactly one player, the one the constructor made.
        if (type == null || type == class_1299.PLAYER) {
            throw new IllegalArgumentException("Cannot summon: " + words[1]);
        }
        class_1297 entity = type.create(this.world);
        if (words.length == 5) {
            entity.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        } else {
            // Without coordinates, the entity appears at the player's current position.
            entity.setPos(this.player.getX(), this.player.getY(), this.player.getZ());
        }
        this.world.spawn(entity);
        System.out.println("Summoned " + entity);
    }

    private void trades(class_3988 merchant) {
        // In class_3988, method_8264 fills the offers on the first call only. The first trades
        // call on a merchant therefore fixes its offers, and later calls list the same ones.
        List<class_1914> offers = merchant.method_8264();
        System.out.println("Offers of " + merchant + ": " + offers.size());
        // Offers are numbered from 1; a missing second buy item prints as "-".
        for (int i = 0; i < offers.size(); i++) {
            class_1914 offer = offers.get(i);
            System.out.println("  " + (i + 1) + ". buy " + offer.method_57556() + ", second buy " + offer.method_57557().map(Object::toString).orElse("-")
                    + ", sell " + offer.method_8250() + ", uses " + offer.method_8249() + "/" + offer.method_8248()
                    + ", xp " + offer.method_19279() + ", price multiplier " + offer.method_19278());
        }
    }

    private void render() throws IOException {
        // The client-only check comes first, so on a server nothing is drawn or printed.
        if (this.renderDispatcher == null) {
            throw new IllegalArgumentException("render needs the client; this is a dedicated server");
        }
        class_4604 frustum = new class_4604();
        // Each entity in the world is asked once, with its own position as the camera offset and
        // one shared empty frustum.
        for (class_1297 entity : this.world.entities()) {
            boolean drawn = this.renderDispatcher.method_3950(entity, frustum, entity.getX(), entity.getY(), entity.getZ());
            String line = "Render " + entity + ": " + (drawn ? "drawn" : "skipped");
            // Only wandering traders whose renderer is a class_3992 get a texture line; the
            // texture is then also looked up as a class path image.
            if (entity instanceof class_3989 trader && this.renderDispatcher.method_3953(trader) instanceof class_3992 renderer) {
                class_2960 texture = renderer.method_18045(trader);
                line += ", texture " + texture + " (" + texture(texture) + ")";
            }
            System.out.println(line);
        }
    }

    /**
     * Looks the texture up at assets/<namespace>/<path>. A missing resource and a file ImageIO
     * cannot decode, for which read returns null, both print as missing.
     */
    private static String texture(class_2960 id) throws IOException {
        try (InputStream in = GameConsole.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path())) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            return image == null ? "missing" : "loaded " + image.getWidth() + "x" + image.getHeight();
        }
    }

    private void give(String[] words) {
        if (words.length != 2 && words.length != 3) {
            throw new IllegalArgumentException("Usage: give <item> [count]");
        }
        // The count defaults to 1 and is not range-checked; the stack goes to the end of the
        // inventory list.
        class_1799 stack = new class_1799(item(words[1]), words.length == 3 ? Integer.parseInt(words[2]) : 1);
        this.player.inventory.add(stack);
        System.out.println("Gave " + stack);
    }

    private void eat(class_1792 item) {
        // Uses the first inventory stack of that item; with two stacks, only the earlier one is
        // eaten from.
        class_1799 stack = this.player.inventory.stream().filter(held -> held.method_31574(item)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No " + item + " in the inventory"));
        float before = this.player.getHealth();
        // Health is read before and after method_7861 so the printout shows what eating changed.
        class_1799 left = item.method_7861(stack, this.world, this.player);
        // The consumed stack is removed once nothing is left, so a later eat of the same item
        // moves on to another stack or fails.
        if (left.method_7947() <= 0) {
            this.player.inventory.remove(stack);
        }
        System.out.println("Ate " + item + ": health " + before + " -> " + this.player.getHealth());
        System.out.println("  effects: " + (this.player.getEffects().isEmpty() ? "none" : this.player.getEffects()));
        System.out.println("  left: " + left);
    }

    private void creative() {
        // Groups are listed in registry id order; each entry prints the item of its stack.
        for (class_2960 id : class_7923.field_44687.ids()) {
            class_1761 group = class_7923.field_44687.get(id);
            System.out.println("Item group " + id + ": \"" + group.displayName().getString() + "\", icon " + group.icon());
            System.out.println("  entries: " + group.entries().stream().map(stack -> stack.getItem().toString()).collect(Collectors.joining(", ")));
        }
    }

    private void item(class_1792 item) {
        class_1792.class_1793 settings = item.settings();
        // The checks run in order: a class_1831 counts as a tool before the block item check is
        // tried, and anything else is reported as a plain item.
        String kind = item instanceof class_1831 tool ? tool.kind() + ", material " + tool.material()
                : item instanceof class_1747 blockItem ? "block item of " + blockItem.block() : "item";
        System.out.println("Item " + item + ": " + kind);
        // A null rarity is printed as common. Glint is asked of a new one-item stack, so it
        // reflects only the item, not any stack the player holds.
        System.out.println("  rarity " + (settings.rarity() == null ? "common" : settings.rarity()) + ", glint " + item.method_7886(new class_1799(item))
                + ", fire resistant " + settings.fireproof());
        // Attribute modifiers and food are printed only when the settings set them.
        if (settings.attributeModifiers() != null) {
            System.out.println("  attribute modifiers: " + settings.attributeModifiers().modifiers());
        }
        class_4174 food = settings.food();
        if (food != null) {
            System.out.println("  food: nutrition " + food.nutrition() + ", saturation modifier " + food.saturationModifier() + (food.alwaysEdible() ? ", always edible" : ""));
            food.effects().forEach(effect -> System.out.println("  effect: " + effect.effect() + ", chance " + effect.chance()));
        }
    }

    private void biome(String id) throws IOException {
        class_2960 biomeId = class_2960.parse(id);
        // Only the three fixed biomes can be found; any other id is an error.
        Biome biome = this.biomes.stream().filter(candidate -> candidate.id().equals(biomeId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown biome: " + id));
        // When a biome has no features, the loop below prints nothing and the header says so.
        System.out.println("Biome " + biome.id() + " (" + biome.dimension() + ")" + (biome.features().isEmpty() ? ": no added features" : ""));
        for (Map.Entry<class_2893.class_2895, List<class_5321<class_6796>>> step : biome.features().entrySet()) {
            for (class_5321<class_6796> feature : step.getValue()) {
                System.out.println("  " + step.getKey() + ": " + feature + " -> " + placedFeature(feature.value()));
            }
        }
    }

    /** Resolves a placed feature and the configured feature it places from the data on the class path. */
    private static String placedFeature(class_2960 id) throws IOException {
        // The placed feature's "feature" member names the configured feature, which is read next
        // from its own worldgen folder.
        JsonObject placed = worldgen("placed_feature", id);
        class_2960 configuredId = class_2960.parse(placed.get("feature").getAsString());
        JsonObject configured = worldgen("configured_feature", configuredId);
        List<String> targets = new ArrayList<>();
        // Expects config.targets to be an array whose entries each have state.Name and target.tag.
        // Each entry becomes "<block> in #<tag>".
        for (JsonElement target : configured.getAsJsonObject("config").getAsJsonArray("targets")) {
            JsonObject object = target.getAsJsonObject();
            targets.add(object.getAsJsonObject("state").get("Name").getAsString() + " in #" + object.getAsJsonObject("target").get("tag").getAsString());
        }
        List<String> placement = new ArrayList<>();
        // Keeps only the type of each placement modifier, in file order.
        for (JsonElement modifier : placed.getAsJsonArray("placement")) {
            placement.add(modifier.getAsJsonObject().get("type").getAsString());
        }
        // The result has the form "<configured type> <configured id> [targets], placement
        // [types]".
        return configured.get("type").getAsString() + " " + configuredId + " " + targets + ", placement " + placement;
    }

    private static JsonObject worldgen(String registry, class_2960 id) throws IOException {
        // Resolves the JSON under data/<namespace>/worldgen/<registry>/<path>.json on the class
        // path.
        JsonObject json = readJson("data/" + id.namespace() + "/worldgen/" + registry + "/" + id.path() + ".json");
        if (json == null) {
            // A missing file becomes an IllegalArgumentException naming the registry and id, so
            // run prints it and the game keeps going.
            throw new IllegalArgumentException("Unbound values in registry minecraft:worldgen/" + registry + ": [" + id + "]");
        }
        return json;
    }
}
