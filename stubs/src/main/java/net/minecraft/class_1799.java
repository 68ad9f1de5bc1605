/*
 * Stand-in for Minecraft 1.21.1's class_1799 (item stack): an item and a count, and for an
 * enchanted book the enchantment it carries.
 */
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    private int count;
    private class_1889 enchantment;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public int method_7947() {
        return this.count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(this.item, this.count);
        copy.enchantment = this.enchantment;
        return copy;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    /** Host. */
    public class_1792 getItem() {
        return this.item;
    }

    /** Host: the enchantment the stack carries, or null. */
    public class_1889 getEnchantment() {
        return this.enchantment;
    }

    /** Host. */
    public void setEnchantment(class_1889 enchantment) {
        this.enchantment = enchantment;
    }

    @Override
    public String toString() {
        return this.count + " " + this.item + (this.enchantment == null ? "" : " [" + this.enchantment + "]");
    }
}
