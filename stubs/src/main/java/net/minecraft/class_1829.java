/*
 * Stand-in for Minecraft 1.21.1's class_1829 (sword item).
 */
package net.minecraft;

public class class_1829 extends class_1831 {
    public class_1829(class_1834 material, class_1792.class_1793 settings) {
        super(material, "sword", settings);
    }

    /**
     * Unlike the game, which ties both modifiers to the main hand, this stub's entries carry no
     * slot.
     */
    public static class_9285 method_57394(class_1834 material, int attackDamage, float attackSpeed) {
        return modifiers(material, attackDamage, attackSpeed);
    }
}
