/*
 * Gives each class_1613 a PathablePlayerTargetGoal with 64.0 on its target selector and a
 * SkeletonAlwaysShootGoal on its goal selector, both added after the constructor body has run.
 */
package com.example.nightmaremobs.mixin;

import com.example.nightmaremobs.goal.PathablePlayerTargetGoal;
import com.example.nightmaremobs.goal.SkeletonAlwaysShootGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1613;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1613.class)
public abstract class SkeletonMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void nightmareMobs$init(class_1299<? extends class_1613> entityType, class_1937 level, CallbackInfo ci) {
        class_1613 self = (class_1613)(Object)this;
        MobGoalSelectorAccessor accessor = (MobGoalSelectorAccessor)(Object)this;
        accessor.nightmareMobs$getTargetSelector().method_6277(1, new PathablePlayerTargetGoal<>(self, 64.0));
        // SkeletonAlwaysShootGoal receives 1.0 and 16.0f, and it goes in at 2 while the target
        // goal goes in at 1, the same pair of numbers every mob mixin passes to method_6277.
        accessor.nightmareMobs$getGoalSelector().method_6277(2, new SkeletonAlwaysShootGoal(self, 1.0, 16.0f));
    }
}
