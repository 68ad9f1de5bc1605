/*
 * Stand-in for Minecraft 1.21.1's class_1299 (entity type): makes entities of its kind. The host
 * registers the types its console can summon.
 */
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    /** Host: the types of the stand-in game. The marker has no renderer. */
    public static final class_1299<class_3989> WANDERING_TRADER = register("wandering_trader", class_3989::new);
    public static final class_1299<class_3222> PLAYER = register("player", class_3222::new);
    public static final class_1299<class_1309> PIG = register("pig", class_1309::new);
    public static final class_1299<class_1297> MARKER = register("marker", class_1297::new);

    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), new class_1299<>(factory));
    }

    /** Host: a new entity of this type in the world, not yet spawned. */
    public T create(class_1937 world) {
        return this.factory.apply(this, world);
    }
}
