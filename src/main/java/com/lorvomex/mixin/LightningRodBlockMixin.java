/*
 * Runs at the end of class_5554's method_31648 whenever level.field_9236 is false, and passes the
 * block directly below the given position to DemonRituals.handleLightningAt.
 */
package com.lorvomex.mixin;

import com.lorvomex.DemonRituals;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5554;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5554.class)
public abstract class LightningRodBlockMixin {
    @Inject(method = "method_31648", at = @At("TAIL"))
    private void lorvomex$transformDepressifierBelow(class_2680 state, class_1937 level, class_2338 pos, CallbackInfo ci) {
        if (level.field_9236) {
            return;
        }

        // The boolean from handleLightningAt is ignored here, unlike in the bolt mixin, where true
        // stops the scan.
        DemonRituals.handleLightningAt((class_3218) level, pos.method_10074());
    }
}
