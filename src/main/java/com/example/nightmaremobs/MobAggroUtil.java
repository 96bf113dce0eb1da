/*
 * Static helpers shared by the goal classes. Two player searches gather players in a box grown by
 * the range around the mob, keep those passing the three player checks and a method_5858 test
 * against the range squared, and return the one with the smallest method_5858 value, or null.
 * hasPathToPlayer tests for a route through the mob's method_5942. canZombieBreak and
 * zombieBreakTicks let ZombieSiegeGoal pick a block to mine and decide how many calls the mining
 * takes.
 */
package com.example.nightmaremobs;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

public final class MobAggroUtil {
	private MobAggroUtil() {
	}

	/**
	 * Works like findNearestPlayer, plus a filter that keeps only players for whom method_6349 on
	 * the mob's method_5942 returns non-null. Returns null when level.field_9236 is set or no
	 * player passes.
	 */
	public static class_1657 findNearestPathablePlayer(class_1308 mob, double followRange) {
		class_1937 level = mob.method_37908();
		if (level.field_9236) {
			return null;
		}

		List<class_1657> players = level.method_8390(
			class_1657.class,
			mob.method_5829().method_1014(followRange),
			player -> !player.method_7325() && !player.method_7337() && player.method_5805()
		);

		// The box can hold players beyond the range, so the first filter drops them; for example,
		// a range of 16 keeps method_5858 values up to 256.
		return players.stream()
			.filter(player -> mob.method_5858(player) <= followRange * followRange)
			.filter(player -> mob.method_5942().method_6349(player, 0) != null)
			.min(Comparator.comparingDouble(mob::method_5858))
			.orElse(null);
	}

	public static class_1657 findNearestPlayer(class_1308 mob, double range) {
		class_1937 level = mob.method_37908();
		if (level.field_9236) {
			return null;
		}

		List<class_1657> players = level.method_8390(
			class_1657.class,
			mob.method_5829().method_1014(range),
			player -> !player.method_7325() && !player.method_7337() && player.method_5805()
		);

		return players.stream()
			.filter(player -> mob.method_5858(player) <= range * range)
			.min(Comparator.comparingDouble(mob::method_5858))
			.orElse(null);
	}

	/**
	 * Guards against null and a failing method_5805, so callers can pass whatever method_5968 gave
	 * them without checking it first.
	 */
	public static boolean hasPathToPlayer(class_1308 mob, class_1657 player) {
		if (player == null || !player.method_5805()) {
			return false;
		}

		return mob.method_5942().method_6349(player, 0) != null;
	}

	public static boolean canZombieBreak(class_1937 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		if (state.method_26215()) {
			return false;
		}

		// A negative hardness makes both this method and zombieBreakTicks refuse the block, so
		// such blocks are never mined.
		float hardness = state.method_26214(level, pos);
		if (hardness < 0.0F) {
			return false;
		}

		if (!state.method_51366()) {
			return false;
		}

		// Only solid blocks up to a hardness of 3 can be broken
		return hardness <= 3.0F;
	}

	/**
	 * Returns -1 for a negative hardness, and mineBlock stops on that. Hardness 1.5 gives (1.5 +
	 * 0.25) * 40 = 70 ticks, while hardness 0 gives 10 before the bounds apply.
	 */
	public static int zombieBreakTicks(class_1937 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		float hardness = state.method_26214(level, pos);
		if (hardness < 0.0F) {
			return -1;
		}

		// About 40 ticks per hardness point, kept between 20 and 200 ticks.
		return class_3532.method_15340((int) Math.ceil((hardness + 0.25F) * 40.0F), 20, 200);
	}
}
