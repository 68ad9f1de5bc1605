/*
 * Stand-in for Minecraft 1.21.1's class_7924 (registry keys): the two the mod names.
 */
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.ofRegistry("worldgen/placed_feature");

    private class_7924() {
    }
}
