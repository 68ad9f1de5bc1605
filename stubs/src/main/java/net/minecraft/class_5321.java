/*
 * Stand-in for Minecraft 1.21.1's class_5321 (registry key): the id of a value together with the
 * id of the registry that holds it.
 */
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value(), value);
    }

    /** Host: the key of a registry itself. */
    public static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(ROOT, class_2960.method_60655("minecraft", path));
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
