/*
 * Adds two goals to every class_1548 once its constructor finishes: a PathablePlayerTargetGoal
 * with 64.0 on the target selector and a CreeperPanicExplodeGoal with 1.05 on the goal selector.
 */
package com.example.nightmaremobs.mixin;

import com.example.nightmaremobs.goal.CreeperPanicExplodeGoal;
import com.example.nightmaremobs.goal.PathablePlayerTargetGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class CreeperMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void nightmareMobs$init(class_1299<? extends class_1548> entityType, class_1937 level, CallbackInfo ci) {
        class_1548 self = (class_1548)(Object)this;
        // The cast through Object compiles because Mixin merges the accessor into the target class
        // at runtime, and it succeeds only if class_1548 extends class_1308.
        MobGoalSelectorAccessor accessor = (MobGoalSelectorAccessor)(Object)this;
        accessor.nightmareMobs$getTargetSelector().method_6277(1, new PathablePlayerTargetGoal<>(self, 64.0));
        accessor.nightmareMobs$getGoalSelector().method_6277(2, new CreeperPanicExplodeGoal(self, 1.05));
    }
}
