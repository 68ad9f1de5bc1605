/*
 * Client-only hook that cancels class_3992.method_18045 at its head and returns one fixed texture
 * identifier. Every entity passed to it therefore gets the same texture, whatever its state.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_3992;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_3992.class)
public class WanderingTraderRendererMixin {

    /**
     * Built once and shared by every call; it names "textures/entity/ruby_merchant.png" in the
     * mod's "ruboria" namespace.
     */
    private static final class_2960 RUBY_TEXTURE = class_2960.method_60655(
            RuboriaTradeworks.MOD_ID,
            "textures/entity/ruby_merchant.png"
    );

    @Inject(
            method = "method_18045", // getTexture(WanderingTraderEntity)
            at = @At("HEAD"),
            cancellable = true
    )
    private void ruboria$getTexture(class_3989 entity, CallbackInfoReturnable<class_2960> cir) {
        cir.setReturnValue(RUBY_TEXTURE);
    }
}
