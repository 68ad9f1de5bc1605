/*
 * Stand-in for Minecraft 1.21.1's class_897 (entity renderer). The stand-in draws nothing: every
 * entity it is asked about is in view.
 */
package net.minecraft;

public class class_897<T extends class_1297> {
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }
}
