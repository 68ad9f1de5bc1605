/*
 * Stand-in for Minecraft 1.21.1's class_1821 (shovel item).
 */
package net.minecraft;

public class class_1821 extends class_1766 {
    public class_1821(class_1834 material, class_1792.class_1793 settings) {
        super(material, "shovel", settings);
    }
}
