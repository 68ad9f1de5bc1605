/*
 * Stand-in for Minecraft 1.21.1's class_3992 (wandering trader renderer): method_18045 gives the
 * trader's texture id.
 */
package net.minecraft;

public class class_3992 extends class_897<class_3989> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/wandering_trader.png");

    public class_2960 method_18045(class_3989 entity) {
        return TEXTURE;
    }
}
