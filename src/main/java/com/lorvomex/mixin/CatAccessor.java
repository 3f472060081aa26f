/*
 * Mixin interface on class_1451 that makes its method_16094 callable from other code with a
 * class_1767 argument.
 */
package com.lorvomex.mixin;

import net.minecraft.class_1451;
import net.minecraft.class_1767;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1451.class)
public interface CatAccessor {
    @Invoker("method_16094")
    void lorvomex$setCollarColor(class_1767 color);
}
