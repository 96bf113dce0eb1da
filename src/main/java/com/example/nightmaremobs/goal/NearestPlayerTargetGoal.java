/*
 * Sets the mob's method_5980 target to the nearest qualifying player within range, and on every
 * tick switches to whichever such player is now nearest, with no path needed. It continues while
 * the current target is alive and within range. The current target is method_5968 when that is a
 * player, and otherwise the remembered one.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

public final class NearestPlayerTargetGoal<T extends class_1308> extends class_1352 {
	private final T mob;
	private final double range;
	/**
	 * Only method_6264 writes this, so method_6269 applies whichever player the latest method_6264
	 * call found.
	 */
	private class_1657 target;

	public NearestPlayerTargetGoal(T mob, double range) {
		this.mob = mob;
		this.range = range;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	@Override
	public boolean method_6264() {
		this.target = MobAggroUtil.findNearestPlayer(this.mob, this.range);
		return this.target != null;
	}

	@Override
	public boolean method_6266() {
		class_1657 current = this.mob.method_5968() instanceof class_1657 player ? player : this.target;
		return current != null
			&& current.method_5805()
			&& this.mob.method_5858(current) <= this.range * this.range;
	}

	@Override
	public void method_6269() {
		if (this.target != null) {
			this.mob.method_5980(this.target);
		}
	}

	@Override
	public void method_6268() {
		class_1657 nearest = MobAggroUtil.findNearestPlayer(this.mob, this.range);
		// When no player is in range the current target is left as it is, not cleared.
		if (nearest != null && nearest != this.mob.method_5968()) {
			this.mob.method_5980(nearest);
		}
	}
}
