/*
 * Stand-in for Minecraft 1.21.1's class_1893 (enchantment keys): the keys the mod's book offers
 * name, under the names those offers give them.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Only eleven of the game's enchantment keys are defined here; keys the game has, such as smite or
 * thorns, are absent in this stub.
 */
public final class class_1893 {
    /** Host: every key below, in order. */
    static final List<class_5321<class_1887>> ALL = new ArrayList<>();

    public static final class_5321<class_1887> field_9101 = key("mending");
    public static final class_5321<class_1887> field_9119 = key("unbreaking");
    public static final class_5321<class_1887> field_9131 = key("efficiency");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9130 = key("fortune");
    public static final class_5321<class_1887> field_9110 = key("looting");
    public static final class_5321<class_1887> field_9103 = key("power");
    public static final class_5321<class_1887> field_9127 = key("respiration");
    public static final class_5321<class_1887> field_9129 = key("feather_falling");
    public static final class_5321<class_1887> field_9099 = key("silk_touch");

    private class_1893() {
    }

    private static class_5321<class_1887> key(String name) {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", name));
        ALL.add(key);
        return key;
    }
}
