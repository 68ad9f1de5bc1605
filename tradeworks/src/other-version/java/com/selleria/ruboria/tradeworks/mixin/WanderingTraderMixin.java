/*
 * Changes every class_3989 at the end of construction, giving it a literal custom name and calling
 * method_5880(true). Its method_7237 is intercepted at HEAD: the code clears the offer list and
 * refills it from RubyMerchantTrades.createTrades, using the entity's own random source.
 * Cancelling the callback means the target method's own body never runs, so the refilled list is
 * the only one produced.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.trade.RubyMerchantTrades;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3989;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3989.class)
public abstract class WanderingTraderMixin {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onWanderingTraderInit(class_1299<? extends class_3989> entityType, class_1937 world, CallbackInfo ci) {
        class_3989 trader = (class_3989) (Object) this;
        // The name "Ruby Merchant" is plain literal text styled with class_124.field_1061.
        trader.method_5665(class_2561.method_43470("Ruby Merchant").method_27692(class_124.field_1061));
        trader.method_5880(true);
    }

    @Inject(method = "method_7237", at = @At("HEAD"), cancellable = true)
    private void replaceWanderingTraderTrades(CallbackInfo ci) {
        class_3989 trader = (class_3989) (Object) this;
        class_5819 random = trader.method_59922();
        class_1916 tradeOfferList = trader.method_8264();

        tradeOfferList.clear();
        RubyMerchantTrades.createTrades(random).forEach(tradeOfferList::add);

        ci.cancel();
    }
}
