/*
 * Runs at the return of each of the four listed class_1914 constructors and swaps
 * class_1802.field_8687 for the ruby coin in the first buy slot, the optional second buy slot and
 * the sell stack. Because it rewrites the finished fields, it handles all four constructor shapes
 * alike without touching their arguments. Only the item changes in each replacement: the first two
 * copy comp_2425() from the old value and the sell stack copies method_7947().
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.item.ModItems;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_9306;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1914.class)
public abstract class VillagerTradeMixin {

    @Shadow @Final @Mutable private class_9306 field_9146;
    @Shadow @Final @Mutable private Optional<class_9306> field_9143;
    @Shadow @Final @Mutable private class_1799 field_9148;

    @Inject(
            method = {
                    "<init>(Lnet/minecraft/class_9306;Lnet/minecraft/class_1799;IIF)V",
                    "<init>(Lnet/minecraft/class_9306;Ljava/util/Optional;Lnet/minecraft/class_1799;IIF)V",
                    "<init>(Lnet/minecraft/class_9306;Ljava/util/Optional;Lnet/minecraft/class_1799;IIIF)V",
                    "<init>(Lnet/minecraft/class_9306;Ljava/util/Optional;Lnet/minecraft/class_1799;IIIFI)V"
            },
            at = @At("RETURN")
    )
    private void replaceEmeraldsWithRubyCoins(CallbackInfo ci) {
        // Replace Emerald with Ruby coin in first buy item
        if (field_9146.comp_2424().comp_349() == class_1802.field_8687) {
            // A new class_9306 is built because the field is replaced rather than edited in place.
            field_9146 = new class_9306(ModItems.RUBY_COIN.get(), field_9146.comp_2425());
        }

        // Replace Emerald with Ruby coin in second buy item
        field_9143 = field_9143.map(item -> {
            if (item.comp_2424().comp_349() == class_1802.field_8687) {
                return new class_9306(ModItems.RUBY_COIN.get(), item.comp_2425());
            }
            return item;
        });

        // Replace Emerald sell item with Ruby coin
        if (field_9148.method_31574(class_1802.field_8687)) {
            field_9148 = new class_1799(ModItems.RUBY_COIN.get(), field_9148.method_7947());
        }
    }
}
