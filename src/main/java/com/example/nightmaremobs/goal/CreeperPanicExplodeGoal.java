/*
 * Moves the creeper toward its method_5968 player through method_5942 and tracks the method_5858
 * value each tick. When that value has not fallen by more than 0.05 for 30 ticks in a row, it
 * creates an explosion of power 3 at the creeper and calls method_31472 on it. Starting and
 * continuing both need a path and the vertical window. method_6269 clears the progress state, so
 * each run counts afresh.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

public final class CreeperPanicExplodeGoal extends class_1352 {
	/**
	 * The target's method_23318 may exceed the creeper's by at most this; a creeper at 64 accepts
	 * targets up to 72.
	 */
	private static final double MAX_DOWNWARD_OFFSET = 8.0D;

	private final class_1548 creeper;
	private final double speed;
	/**
	 * Double.MAX_VALUE means there is no reading yet, so the first tick always counts as progress.
	 */
	private double lastDistance = Double.MAX_VALUE;
	private int stuckTicks;

	public CreeperPanicExplodeGoal(class_1548 creeper, double speed) {
		this.creeper = creeper;
		this.speed = speed;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1657 target = this.creeper.method_5968() instanceof class_1657 player ? player : null;
		return target != null
			&& MobAggroUtil.hasPathToPlayer(this.creeper, target)
			&& this.verticalWindowAllowsExplosion(target);
	}

	@Override
	public boolean method_6266() {
		class_1657 target = this.creeper.method_5968() instanceof class_1657 player ? player : null;
		return target != null
			&& target.method_5805()
			&& MobAggroUtil.hasPathToPlayer(this.creeper, target)
			&& this.verticalWindowAllowsExplosion(target);
	}

	@Override
	public void method_6269() {
		this.lastDistance = Double.MAX_VALUE;
		this.stuckTicks = 0;
	}

	@Override
	public void method_6268() {
		class_1657 target = this.creeper.method_5968() instanceof class_1657 player ? player : null;
		// Resetting here means ticks spent with the target outside the window never add toward the
		// 30.
		if (target == null || !this.verticalWindowAllowsExplosion(target)) {
			this.resetStuck();
			return;
		}

		this.creeper.method_5942().method_6335(target, this.speed);
		this.creeper.method_5988().method_6226(target, 30.0F, 30.0F);

		double distance = this.creeper.method_5858(target);
		// Progress needs a drop of more than 0.05. For example, going from 100.00 to 99.96 counts
		// as no progress and raises stuckTicks.
		if (distance + 0.05D < this.lastDistance) {
			this.lastDistance = distance;
			this.stuckTicks = 0;
		} else {
			this.stuckTicks++;
			this.lastDistance = distance;
			// Blow up after making no progress towards the target for 30 ticks
			if (this.stuckTicks >= 30) {
				class_1937 level = this.creeper.method_37908();
				// The explosion and method_31472 happen only while field_9236 is false.
				if (!level.field_9236) {
					level.method_8437(this.creeper, this.creeper.method_23317(), this.creeper.method_23318(), this.creeper.method_23321(), 3.0F, class_1937.class_7867.field_40890);
					this.creeper.method_31472();
				}
			}
		}
	}

	private boolean verticalWindowAllowsExplosion(class_1657 target) {
		return this.creeper.method_23318() + MAX_DOWNWARD_OFFSET >= target.method_23318();
	}

	private void resetStuck() {
		this.lastDistance = Double.MAX_VALUE;
		this.stuckTicks = 0;
	}
}
