/*
 * Takes over two offer-filling methods of the targeted trader class, so that their own bodies
 * never run and the offers come from ModWanderingTraderTrades pools instead. Both handlers get the
 * trader's offer list through method_8264 and pass it, together with the trader itself, to
 * fillPool. The first handler may then add one more offer drawn from the rare pool.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades;

import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3853;
import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3989.class)
public abstract class WanderingTraderEntityMixin {

    /**
     * Cancelling at HEAD means none of method_7237's original code executes, so everything placed
     * in the list comes from the steps below.
     */
    @Inject(method = "method_7237", at = @At("HEAD"), cancellable = true)
    private void ruboria$replaceStandardFillRecipes(CallbackInfo ci) {
        ci.cancel();
        class_3989 self = (class_3989)(Object)this;
        class_1916 offers = self.method_8264();
        ModWanderingTraderTrades.fillPool(offers, ModWanderingTraderTrades.TIER_1_COMMON, 5, self);

        class_3853.class_1652[] rare = ModWanderingTraderTrades.TIER_2_RARE;
        // An empty rare array skips the draw entirely. With three factories, the draw picks one
        // index from 0 to 2 and calls only that factory.
        if (rare.length > 0) {
            class_3853.class_1652 pick = rare[self.method_59922().method_43048(rare.length)];
            class_1914 extra = pick.method_7246(self, self.method_59922());
            // A factory may return null, and in that case nothing extra is added.
            if (extra != null) {
                offers.add(extra);
            }
        }
    }

    @Inject(method = "method_52557", at = @At("HEAD"), cancellable = true)
    private void ruboria$replaceRebalancedFillRecipes(CallbackInfo ci) {
        ci.cancel();
        class_3989 self = (class_3989)(Object)this;
        class_1916 offers = self.method_8264();
        // The three pools are filled in this fixed order on the same list, with 2, 2 and 5 passed
        // as fillPool's third argument.
        ModWanderingTraderTrades.fillPool(offers, ModWanderingTraderTrades.REBALANCED_BUY, 2, self);
        ModWanderingTraderTrades.fillPool(offers, ModWanderingTraderTrades.REBALANCED_SPECIAL, 2, self);
        ModWanderingTraderTrades.fillPool(offers, ModWanderingTraderTrades.TIER_1_COMMON, 5, self);
    }
}
