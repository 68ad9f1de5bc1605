/*
 * Stand-in for Minecraft 1.21.1's class_1294 (status effects): the effects the mod's apples give,
 * each under its field name.
 */
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5924 = register("field_5924");
    public static final class_6880<class_1291> field_5907 = register("field_5907");
    public static final class_6880<class_1291> field_5918 = register("field_5918");
    public static final class_6880<class_1291> field_5898 = register("field_5898");
    public static final class_6880<class_1291> field_5914 = register("field_5914");
    public static final class_6880<class_1291> field_5910 = register("field_5910");
    public static final class_6880<class_1291> field_5904 = register("field_5904");

    private class_1294() {
    }

    private static class_6880<class_1291> register(String name) {
        class_1291 effect = new class_1291(class_2960.method_60655("minecraft", name));
        return () -> effect;
    }
}
