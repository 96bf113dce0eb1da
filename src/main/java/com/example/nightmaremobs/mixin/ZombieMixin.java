/*
 * Equips each class_1642 at the end of construction with a NearestPlayerTargetGoal of 64.0 on the
 * target selector and a ZombieSiegeGoal with 1.0 on the goal selector.
 */
package com.example.nightmaremobs.mixin;

import com.example.nightmaremobs.goal.NearestPlayerTargetGoal;
import com.example.nightmaremobs.goal.ZombieSiegeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void nightmareMobs$init(class_1299<? extends class_1642> entityType, class_1937 level, CallbackInfo ci) {
        class_1642 self = (class_1642)(Object)this;
        MobGoalSelectorAccessor accessor = (MobGoalSelectorAccessor)(Object)this;
        // The creeper, skeleton and spider mixins use PathablePlayerTargetGoal for their goal at
        // 1, but this mixin uses NearestPlayerTargetGoal.
        accessor.nightmareMobs$getTargetSelector().method_6277(1, new NearestPlayerTargetGoal<>(self, 64.0));
        accessor.nightmareMobs$getGoalSelector().method_6277(2, new ZombieSiegeGoal(self, 1.0));
    }
}
