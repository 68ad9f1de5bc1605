/*
 * Stand-in for Minecraft 1.21.1's class_3990 (wandering trader manager). A spawn attempt
 * (method_18018) picks a random player, spawns a trader up to 48 blocks from it and records the
 * trader's id in the world properties.
 */
package net.minecraft;

import java.util.List;

public class class_3990 {
    private final class_5268 field_24387;

    public class_3990(class_5268 properties) {
        this.field_24387 = properties;
    }

    public boolean method_18018(class_3218 world) {
        List<class_3222> players = world.method_8503().method_3760().method_14571();
        if (players.isEmpty()) {
            return false;
        }
        class_5819 random = world.random();
        class_3222 player = players.get(random.method_43048(players.size()));
        class_3989 trader = class_1299.WANDERING_TRADER.create(world);
        trader.setPos(player.getX() + random.method_43048(97) - 48, player.getY(), player.getZ() + random.method_43048(97) - 48);
        world.spawn(trader);
        this.field_24387.method_18040(trader.uuid());
        return true;
    }
}
