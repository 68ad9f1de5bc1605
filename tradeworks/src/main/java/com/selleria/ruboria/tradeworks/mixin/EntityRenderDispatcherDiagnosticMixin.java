/*
 * Client-only hook into class_898 that runs just before method_3950 calls class_897.method_3933.
 * It looks up the entity's renderer again through method_3953. When that lookup gives null, it
 * logs the entity's class, registry id, numeric id and name, prints the current stack, and makes
 * method_3950 return false so the entity is skipped for that frame.
 */
package com.selleria.ruboria.tradeworks.mixin;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public abstract class EntityRenderDispatcherDiagnosticMixin {

    @Inject(
        method = "method_3950",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_897;method_3933(Lnet/minecraft/class_1297;Lnet/minecraft/class_4604;DDD)Z",
            shift = At.Shift.BEFORE
        ),
        cancellable = true
    )
    private <E extends class_1297> void ruboria$diagnosticNullRenderer(E entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        // The double cast is the usual Mixin way to reach the target instance; the mixin class is
        // not a class_898 at compile time, but this code runs inside one.
        class_898 self = (class_898) (Object) this;
        class_897<? super E> renderer = self.method_3953(entity);
        // Only the null case is handled. When a renderer is found, cir is left untouched and
        // method_3950 carries on to its own method_3933 call.
        if (renderer == null) {
            RuboriaTradeworks.LOGGER.error(
                "[DIAG-NPE] entityRenderer is NULL for entity class={} type={} id={} name={}",
                entity.getClass().getName(),
                class_7923.field_41177.method_10221(entity.method_5864()),
                entity.method_5628(),
                entity.method_5477().getString()
            );
            // Print a stack trace so we can see exactly what is executing
            Thread.dumpStack();
            // Prevent crashing this frame; skip rendering of this entity
            cir.setReturnValue(false);
        }
    }
}
