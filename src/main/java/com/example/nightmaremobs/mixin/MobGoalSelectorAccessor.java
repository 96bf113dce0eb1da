/*
 * Exposes the goalSelector and targetSelector fields of class_1308 as getters, which each mob
 * mixin reaches by casting itself to this interface.
 */
package com.example.nightmaremobs.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobGoalSelectorAccessor {
    @Accessor("goalSelector")
    class_1355 nightmareMobs$getGoalSelector();

    @Accessor("targetSelector")
    class_1355 nightmareMobs$getTargetSelector();
}
