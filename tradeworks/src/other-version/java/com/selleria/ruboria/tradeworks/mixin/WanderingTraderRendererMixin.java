/*
 * Forces the targeted renderer's texture lookup to return the one fixed ruby_merchant texture for
 * every entity it is asked about, ignoring the entity argument.
 */
package com.selleria.ruboria.tradeworks.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_3992;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3992.class)
public class WanderingTraderRendererMixin {

    private static final class_2960 RUBY_TEXTURE = class_2960.method_60655("ruboria", "textures/entity/ruby_merchant.png");

    @Inject(method = "method_18045", at = @At("HEAD"), cancellable = true)
    private void ruboria$getTexture(class_3989 entity, CallbackInfoReturnable<class_2960> cir) {
        // Setting a return value on a cancellable callback ends the original method here, so its
        // own texture choice is never computed.
        cir.setReturnValue(RUBY_TEXTURE);
    }
}
