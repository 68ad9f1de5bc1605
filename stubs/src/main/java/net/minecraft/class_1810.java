/*
 * Stand-in for Minecraft 1.21.1's class_1810 (pickaxe item).
 */
package net.minecraft;

public class class_1810 extends class_1766 {
    public class_1810(class_1834 material, class_1792.class_1793 settings) {
        super(material, "pickaxe", settings);
    }
}
