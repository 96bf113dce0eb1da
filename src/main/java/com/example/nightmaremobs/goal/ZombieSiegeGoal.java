/*
 * Drives a zombie at its method_5968 player. With a path it walks there. Without one, if the
 * player is more than 1 and at most 12 higher and method_5858 is within 32 squared, it steps or
 * digs a stair toward them. Otherwise it mines the first breakable block from a fixed list around
 * itself. Mining progress lives in breakingPos, breakingTicks and breakingTicksRequired, advances
 * one call per tick, and is cleared on start, on stop, when the target is lost, when no block is
 * found and after each break.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

public final class ZombieSiegeGoal extends class_1352 {
	/**
	 * Upper bound on how much higher the target's method_23318 may be for stair digging; the lower
	 * bound is the fixed 1.0.
	 */
	private static final int MAX_VERTICAL_DIG = 12;

	private final class_1642 zombie;
	private final double speed;
	private class_2338 breakingPos;
	/**
	 * Counts mineBlock calls on breakingPos; the block is broken once this reaches
	 * breakingTicksRequired, which zombieBreakTicks sets when the block is first chosen.
	 */
	private int breakingTicks;
	private int breakingTicksRequired;

	public ZombieSiegeGoal(class_1642 zombie, double speed) {
		this.zombie = zombie;
		this.speed = speed;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406, class_1352.class_4134.field_18407));
	}

	@Override
	public boolean method_6264() {
		return this.target() != null;
	}

	@Override
	public boolean method_6266() {
		class_1657 target = this.target();
		return target != null && target.method_5805();
	}

	@Override
	public void method_6270() {
		this.resetMining();
	}

	@Override
	public void method_6269() {
		this.resetMining();
	}

	@Override
	public void method_6268() {
		class_1657 target = this.target();
		if (target == null) {
			this.resetMining();
			return;
		}

		this.zombie.method_5988().method_6226(target, 30.0F, 30.0F);

		// With a path the zombie walks, and without one it may dig upward. When digging upward mines
		// or steps, that is this tick's work; otherwise obstacles in the way are mined afterwards.
		boolean hasPath = MobAggroUtil.hasPathToPlayer(this.zombie, target);
		if (hasPath) {
			this.zombie.method_5942().method_6335(target, this.speed);
		} else if (this.shouldDigUpward(target) && this.tryDigUpward(target)) {
			return;
		}

		class_2338 mineTarget = this.findAdjacentObstacle(target, hasPath);
		if (mineTarget != null) {
			this.mineBlock(mineTarget);
		} else {
			this.resetMining();
		}
	}

	private class_1657 target() {
		return this.zombie.method_5968() instanceof class_1657 player ? player : null;
	}

	private boolean shouldDigUpward(class_1657 target) {
		double vertical = target.method_23318() - this.zombie.method_23318();
		// For example, a target 5 higher and at method_5858 400 passes, since 400 <= 1024. A
		// difference of exactly 1.0 fails.
		if (vertical <= 1.0 || vertical > MAX_VERTICAL_DIG) {
			return false;
		}

		return this.zombie.method_5858(target) <= 32.0 * 32.0;
	}

	private boolean tryDigUpward(class_1657 target) {
		// The direction is built from the horizontal offset only, with the vertical part passed as
		// 0.
		class_2350 direction = class_2350.method_10142(
			target.method_23317() - this.zombie.method_23317(),
			0.0,
			target.method_23321() - this.zombie.method_23321()
		);

		class_2338 base = this.zombie.method_24515();
		// The step is one block along the direction and one up. headState is the block above it,
		// and both must be empty before the zombie is sent there.
		class_2338 step = base.method_10093(direction).method_10084();
		class_1937 level = this.zombie.method_37908();
		if (level.field_9236) {
			return false;
		}

		class_2680 stepState = level.method_8320(step);
		class_2680 headState = level.method_8320(step.method_10084());
		if (stepState.method_26215() && headState.method_26215()) {
			// The zombie is sent to the step's center (+0.5 on both horizontal coordinates), and
			// the tick counts as done.
			this.zombie.method_5942().method_6337(step.method_10263() + 0.5, step.method_10264(), step.method_10260() + 0.5, this.speed);
			return true;
		}

		// The step block is tried before the block above it. mineBlock returns true while mining
		// is under way, so a half-mined block still ends the tick.
		if (MobAggroUtil.canZombieBreak(level, step)) {
			return this.mineBlock(step);
		}

		if (MobAggroUtil.canZombieBreak(level, step.method_10084())) {
			return this.mineBlock(step.method_10084());
		}

		return false;
	}

	/**
	 * Returns null when field_9236 is set. Candidates are checked in list order and the first
	 * breakable one wins, so the block straight ahead at foot level comes first.
	 */
	private class_2338 findAdjacentObstacle(class_1657 target, boolean hasPath) {
		class_1937 level = this.zombie.method_37908();
		if (level.field_9236) {
			return null;
		}

		class_2350 forward = class_2350.method_10142(
			target.method_23317() - this.zombie.method_23317(),
			0.0,
			target.method_23321() - this.zombie.method_23321()
		);
		class_2350 left = forward.method_10160();
		class_2350 right = forward.method_10170();
		class_2338 base = this.zombie.method_24515();

		List<class_2338> candidates = new ArrayList<>();
		candidates.add(base.method_10093(forward));
		candidates.add(base.method_10093(forward).method_10084());
		candidates.add(base.method_10093(forward).method_10086(2));
		candidates.add(base.method_10084().method_10093(forward));
		candidates.add(base.method_10093(left));
		candidates.add(base.method_10093(right));
		candidates.add(base.method_10093(left).method_10084());
		candidates.add(base.method_10093(right).method_10084());

		// Without a path, two more positions are added that reach further out, each built from two
		// steps along forward and up.
		if (!hasPath) {
			candidates.add(base.method_10093(forward).method_10084().method_10093(forward));
			candidates.add(base.method_10084().method_10093(forward).method_10084());
		}

		for (class_2338 pos : candidates) {
			if (MobAggroUtil.canZombieBreak(level, pos)) {
				return pos;
			}
		}

		return null;
	}

	private boolean mineBlock(class_2338 pos) {
		class_1937 level = this.zombie.method_37908();
		// Rechecking on every call means that a block which has become empty or unbreakable drops
		// the progress at once.
		if (level.field_9236 || !MobAggroUtil.canZombieBreak(level, pos)) {
			this.resetMining();
			return false;
		}

		// Restart progress whenever the zombie switches to a different block
		if (this.breakingPos == null || !this.breakingPos.equals(pos)) {
			this.breakingPos = pos.method_10062();
			this.breakingTicks = 0;
			// Only one mineBlock call happens per tick, so hardness 1.5 takes 70 ticks. A result
			// of -1 aborts.
			this.breakingTicksRequired = MobAggroUtil.zombieBreakTicks(level, pos);
			if (this.breakingTicksRequired <= 0) {
				this.resetMining();
				return false;
			}
		}

		this.breakingTicks++;
		if (this.breakingTicks >= this.breakingTicksRequired) {
			// The state is cleared after method_22352, so the next call picks a fresh block and
			// recomputes its tick count.
			level.method_22352(pos, false);
			this.resetMining();
			return true;
		}

		return true;
	}

	private void resetMining() {
		this.breakingPos = null;
		this.breakingTicks = 0;
		this.breakingTicksRequired = 0;
	}
}
