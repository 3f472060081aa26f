/*
 * Hooks the start of class_1538's method_5773 on the server. Each call passes the blocks in the 3
 * by 3 by 3 cube around the entity's block position to DemonRituals.handleLightningAt, one at a
 * time, and stops at the first position for which it returns true. Nothing happens when the level
 * is not a class_3218.
 */
package com.lorvomex.mixin;

import com.lorvomex.DemonRituals;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1538.class)
public abstract class LightningBoltMixin extends class_1297 {
    protected LightningBoltMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void lorvomex$transformFilledDepressifier(CallbackInfo ci) {
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }

        class_2338 strikePos = this.method_24515();
        for (class_2338 pos : class_2338.method_10097(strikePos.method_10069(-1, -1, -1), strikePos.method_10069(1, 1, 1))) {
            // Returning early means at most one position is handled per call, even if several
            // would qualify.
            if (DemonRituals.handleLightningAt(serverLevel, pos)) {
                return;
            }
        }
    }
}
