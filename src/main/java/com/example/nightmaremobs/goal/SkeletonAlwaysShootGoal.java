/*
 * Chases the method_5968 player through method_5942. When method_5739 is within attackRange and
 * the cooldown has run out, it calls method_7105 on the target with 1.0 and then waits 20 ticks.
 * It runs only while the target is alive and hasPathToPlayer holds, so a target without a path
 * also stops the shooting.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1613;
import net.minecraft.class_1657;

public final class SkeletonAlwaysShootGoal extends class_1352 {
	private final class_1613 skeleton;
	private final double speed;
	private final float attackRange;
	/**
	 * Starts at 0 and nothing in this class resets it between runs, so leftover cooldown carries
	 * into the next run.
	 */
	private int attackCooldown;

	public SkeletonAlwaysShootGoal(class_1613 skeleton, double speed, float attackRange) {
		this.skeleton = skeleton;
		this.speed = speed;
		this.attackRange = attackRange;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1657 target = this.skeleton.method_5968() instanceof class_1657 player ? player : null;
		return target != null && MobAggroUtil.hasPathToPlayer(this.skeleton, target);
	}

	@Override
	public boolean method_6266() {
		class_1657 target = this.skeleton.method_5968() instanceof class_1657 player ? player : null;
		return target != null
			&& target.method_5805()
			&& MobAggroUtil.hasPathToPlayer(this.skeleton, target);
	}

	@Override
	public void method_6268() {
		class_1657 target = this.skeleton.method_5968() instanceof class_1657 player ? player : null;
		if (target == null) {
			return;
		}

		this.skeleton.method_5988().method_6226(target, 30.0F, 30.0F);
		this.skeleton.method_5942().method_6335(target, this.speed);

		// The counter drops before the range test. After a shot sets 20, it counts down to 0 on
		// the twentieth tick, so shots come exactly 20 ticks apart.
		if (this.attackCooldown > 0) {
			this.attackCooldown--;
		}

		double dist = this.skeleton.method_5739(target);
		if (dist <= this.attackRange && this.attackCooldown <= 0) {
			this.skeleton.method_7105(target, 1.0F);
			this.attackCooldown = 20;
		}
	}
}
