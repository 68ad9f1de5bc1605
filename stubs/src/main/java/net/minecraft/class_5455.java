/*
 * Stand-in for Minecraft 1.21.1's class_5455 (a world's registry manager). It holds the enchantment
 * registry with every enchantment class_1893 names.
 */
package net.minecraft;

import java.util.Map;

public final class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries;

    private class_5455(Map<class_5321<?>, class_2378<?>> registries) {
        this.registries = registries;
    }

    /** Host: the registries a new world starts with. */
    public static class_5455 create() {
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        for (class_5321<class_1887> key : class_1893.ALL) {
            class_2378.method_10230(enchantments, key.value(), new class_1887());
        }
        return new class_5455(Map.of(class_7924.field_41265, enchantments));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = this.registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<E>) registry;
    }
}
