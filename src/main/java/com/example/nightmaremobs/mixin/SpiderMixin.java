/*
 * Adds to each class_1628, at the end of its constructor, a PathablePlayerTargetGoal on the target
 * selector and a SpiderChaseGoal with 1.0 on the goal selector.
 */
package com.example.nightmaremobs.mixin;

import com.example.nightmaremobs.goal.PathablePlayerTargetGoal;
import com.example.nightmaremobs.goal.SpiderChaseGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1628.class)
public abstract class SpiderMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void nightmareMobs$init(class_1299<? extends class_1628> entityType, class_1937 level, CallbackInfo ci) {
        class_1628 self = (class_1628)(Object)this;
        MobGoalSelectorAccessor accessor = (MobGoalSelectorAccessor)(Object)this;
        // The target goal here gets 48.0, where the creeper and skeleton mixins pass 64.0 to the
        // same goal type.
        accessor.nightmareMobs$getTargetSelector().method_6277(1, new PathablePlayerTargetGoal<>(self, 48.0));
        accessor.nightmareMobs$getGoalSelector().method_6277(2, new SpiderChaseGoal(self, 1.0));
    }
}
