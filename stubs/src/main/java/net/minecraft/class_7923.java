/*
 * Stand-in for Minecraft 1.21.1's class_7923 (the static registries the mod reads).
 */
package net.minecraft;

/**
 * Only four registries here, unlike Minecraft's class, which holds many.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_5321.ofRegistry("block"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_5321.ofRegistry("item"));
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_5321.ofRegistry("item_group"));
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_5321.ofRegistry("entity_type"));

    private class_7923() {
    }
}
