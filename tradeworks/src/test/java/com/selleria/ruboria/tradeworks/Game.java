package com.selleria.ruboria.tradeworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3989;
import net.minecraft.class_5455;
import net.minecraft.server.MinecraftServer;

/**
 * Test helper. start() runs the stand-in game as its users do, in a JVM of its own (Mixin's state
 * is global to a JVM), types the commands and returns everything it printed. trader() gives a
 * wandering trader in this JVM, with the mod initialized but no mixin applied.
 */
public final class Game {
    public static final String LAUNCHER = "net.fabricmc.loader.standin.Launcher";
    private static final String CLASS_PATH = String.join(File.pathSeparator, "target/classes", "target/game/*", "target/test-classes");
    private static boolean initialized;

    private Game() {
    }

    public static String start(List<String> command, String... input) throws Exception {
        List<String> line = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", CLASS_PATH));
        line.addAll(command);
        Process process = new ProcessBuilder(line).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", input) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    /** A client start with the given world seed. */
    public static String client(long seed, String... input) throws Exception {
        return start(List.of(LAUNCHER, "--seed", Long.toString(seed)), input);
    }

    public static synchronized class_3989 trader(long seed) {
        if (!initialized) {
            new RuboriaTradeworks().onInitialize();
            initialized = true;
        }
        return class_1299.WANDERING_TRADER.create(new class_3218(new MinecraftServer(), class_5455.create(), seed, false));
    }
}
