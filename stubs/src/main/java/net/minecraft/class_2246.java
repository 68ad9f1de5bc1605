/*
 * Stand-in for Minecraft 1.21.1's class_2246 (the vanilla blocks): the three the mod copies
 * settings from, each a distinct registered block under its field name.
 */
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10442 = register("field_10442");
    public static final class_2248 field_29029 = register("field_29029");
    public static final class_2248 field_10201 = register("field_10201");

    private class_2246() {
    }

    private static class_2248 register(String name) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(new class_4970.class_2251()));
    }
}
