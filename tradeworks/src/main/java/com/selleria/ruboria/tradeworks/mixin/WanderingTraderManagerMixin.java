/*
 * Runs inside method_18018 of class_3990, right after it calls method_18040 with a UUID on the
 * shadowed field_24387. It reads that UUID back through method_35506 and looks up the matching
 * entity in the given world. If that entity is a class_3989, every player on the server gets two
 * chat lines, the tier number and the entity's integer coordinates. The tier is computed here from
 * the world's method_8510 value through tierFromWorldDay, not from the entity.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_3990;
import net.minecraft.class_5268;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3990.class)
public abstract class WanderingTraderManagerMixin {

    /**
     * Shadowed so the hook can read the same object that method_18040 just wrote the UUID into.
     */
    @Shadow @Final private class_5268 field_24387;

    @Inject(
            method = "method_18018",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_5268;method_18040(Ljava/util/UUID;)V",
                    shift = At.Shift.AFTER
            )
    )
    private void ruboria$sendTraderSpawnNotification(class_3218 world, CallbackInfoReturnable<Boolean> cir) {
        // With no stored UUID there is nothing to report, so no message is sent.
        UUID traderId = field_24387.method_35506();
        if (traderId == null) {
            return;
        }

        class_1297 entity = world.method_14190(traderId);
        // If no entity has that UUID in this world, or it is some other type, nothing is sent.
        if (!(entity instanceof class_3989 trader)) {
            return;
        }

        int x = trader.method_31477();
        int y = trader.method_31478();
        int z = trader.method_31479();

		ModWanderingTraderTrades.TraderTier tier = ModWanderingTraderTrades.tierFromWorldDay(world.method_8510());

		// This switch expression has no default, so it must cover every TraderTier constant.
		// Adding a constant to TraderTier makes this fail to compile until a number is given here.
		int tierNumber = switch (tier) {
            case NORMAL -> 1;
            case UNEXPECTED -> 2;
            case MASTER -> 3;
        };

        // Fixed English text rather than translation keys, for example "Tier 2 Trader had been
        // spawned!" followed by "Coordinates: X: 120 Y: 64 Z: -35".
        class_2561 titleText = class_2561.method_43470(String.format("Tier %d Trader had been spawned!", tierNumber));
        class_2561 coordsText = class_2561.method_43470(String.format("Coordinates: X: %d Y: %d Z: %d", x, y, z));

        // Broadcast chat messages to all players on the server
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            // Each player receives the title line first, then the coordinates line.
            player.method_7353(titleText, false);
            player.method_7353(coordsText, false);
        }
    }
}
