/*
 * Replaces both trade-filling methods of class_3989, method_7237 and method_52557, with the same
 * three steps. Each cancels at HEAD, rolls a tier from the entity's own random source, and hands
 * the offer list, the tier and the entity to ModWanderingTraderTrades.fillTier. Because the two
 * paths are identical, which one the game chooses does not change how offers are produced. A
 * static helper flattens several offer arrays into one.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3853;
import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3989.class)
public abstract class WanderingTraderEntityMixin {

    /**
     * Copies the arrays in argument order into one list, then into a new array. For example,
     * arrays of 2 and 3 entries give 5 entries, the first array's first. With no arguments it
     * gives an empty array.
     */
    private static class_3853.class_1652[] combine(class_3853.class_1652[]... arrays) {
        List<class_3853.class_1652> combined = new ArrayList<>();
        for (class_3853.class_1652[] arr : arrays) {
            combined.addAll(Arrays.asList(arr));
        }
        return combined.toArray(new class_3853.class_1652[0]);
    }

    /**
     * Replace vanilla's trade table with our tiered trades.
     * We cancel the vanilla fillRecipes method entirely.
     */
    @Inject(method = "method_7237", at = @At("HEAD"), cancellable = true)
    private void ruboria$replaceStandardFillRecipes(CallbackInfo ci) {
        // Cancelling at HEAD means the original body never runs, so none of its offers are added;
        // only fillTier adds entries.
        ci.cancel();
        class_3989 self = (class_3989) (Object) this;

        var offers = self.method_8264();
        // Using the entity's random source (method_59922) ties the roll to that trader rather than
        // to a shared generator.
        var tier = ModWanderingTraderTrades.rollTier(self.method_59922());
        ModWanderingTraderTrades.fillTier(offers, tier, self);
    }

    /**
     * Same as above but for the rebalanced trade variant.
     */
    @Inject(method = "method_52557", at = @At("HEAD"), cancellable = true)
    private void ruboria$replaceRebalancedFillRecipes(CallbackInfo ci) {
        ci.cancel();
        class_3989 self = (class_3989) (Object) this;

        var offers = self.method_8264();
        var tier = ModWanderingTraderTrades.rollTier(self.method_59922());
        ModWanderingTraderTrades.fillTier(offers, tier, self);
    }
}
