/*
 * Stand-in for Minecraft 1.21.1's class_1772 (enchanted book item): method_7808 gives a book stack
 * that carries one enchantment and its level.
 */
package net.minecraft;

public class class_1772 extends class_1792 {
    /** Host: the enchanted book item. */
    static final class_1772 BOOK = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("minecraft", "enchanted_book"), new class_1772(new class_1792.class_1793()));

    public class_1772(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1799 method_7808(class_1889 entry) {
        class_1799 stack = new class_1799(BOOK);
        stack.setEnchantment(entry);
        return stack;
    }
}
