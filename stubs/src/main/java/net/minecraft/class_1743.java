/*
 * Stand-in for Minecraft 1.21.1's class_1743 (axe item).
 */
package net.minecraft;

public class class_1743 extends class_1766 {
    public class_1743(class_1834 material, class_1792.class_1793 settings) {
        super(material, "axe", settings);
    }
}
