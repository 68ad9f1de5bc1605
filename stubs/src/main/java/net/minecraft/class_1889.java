/*
 * Stand-in for Minecraft 1.21.1's class_1889 (an enchantment with its level).
 */
package net.minecraft;

public record class_1889(class_6880<class_1887> enchantment, int level) {
    @Override
    public String toString() {
        return this.enchantment + " " + this.level;
    }
}
