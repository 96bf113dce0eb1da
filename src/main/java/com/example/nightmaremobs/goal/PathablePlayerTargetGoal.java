/*
 * Mirrors NearestPlayerTargetGoal, but both searches go through findNearestPathablePlayer.
 * Continuing needs hasPathToPlayer instead of a range check, so a target that leaves the range
 * keeps the goal running as long as a path exists.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

public final class PathablePlayerTargetGoal<T extends class_1308> extends class_1352 {
	private final T mob;
	private final double range;
	/**
	 * Set only by method_6264. It serves as a fallback in method_6266 when method_5968 is not a
	 * player.
	 */
	private class_1657 target;

	public PathablePlayerTargetGoal(T mob, double range) {
		this.mob = mob;
		this.range = range;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	@Override
	public boolean method_6264() {
		this.target = MobAggroUtil.findNearestPathablePlayer(this.mob, this.range);
		return this.target != null;
	}

	@Override
	public boolean method_6266() {
		class_1657 current = this.mob.method_5968() instanceof class_1657 player ? player : this.target;
		return current != null
			&& current.method_5805()
			&& MobAggroUtil.hasPathToPlayer(this.mob, current);
	}

	@Override
	public void method_6269() {
		if (this.target != null) {
			this.mob.method_5980(this.target);
		}
	}

	@Override
	public void method_6268() {
		// Every tick repeats the path search over all candidates in range. A null result leaves
		// the current target unchanged.
		class_1657 nearest = MobAggroUtil.findNearestPathablePlayer(this.mob, this.range);
		if (nearest != null && nearest != this.mob.method_5968()) {
			this.mob.method_5980(nearest);
		}
	}
}
