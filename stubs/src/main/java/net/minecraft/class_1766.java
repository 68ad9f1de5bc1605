/*
 * Stand-in for Minecraft 1.21.1's class_1766 (mining tool item), the parent of the pickaxe, axe,
 * hoe and shovel.
 */
package net.minecraft;

public class class_1766 extends class_1831 {
    public class_1766(class_1834 material, String kind, class_1792.class_1793 settings) {
        super(material, kind, settings);
    }

    public static class_9285 method_57346(class_1834 material, float attackDamage, float attackSpeed) {
        return modifiers(material, attackDamage, attackSpeed);
    }
}
