/*
 * Checks the mod's mob behaviour end to end. Each test lays out blocks in its own class_1937,
 * constructs mobs so the mixins attach their goals, places players, and advances whole world
 * ticks. It then asserts on targets, positions, broken blocks, arrow counts or the world's log.
 * JUnit makes a new test instance for each test method by default, so every test starts with an
 * empty world. Entities are placed by block coordinates and centred in the block, which keeps the
 * distances in the assertions easy to work out.
 */
package com.example.nightmaremobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.nightmaremobs.mixin.MobGoalSelectorAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1548;
import net.minecraft.class_1613;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/**
 * Runs under the loader agent: each mob is constructed as the game does, so the mixins give it its goals.
 */
class NightmareMobsTest {
	private final class_1937 world = new class_1937();

	/** A bedrock floor at y = 0, sizeX by sizeZ blocks from the origin. */
	private void floor(int sizeX, int sizeZ) {
		for (int x = 0; x < sizeX; x++) {
			for (int z = 0; z < sizeZ; z++) {
				this.world.setBlock(new class_2338(x, 0, z), class_2680.BEDROCK);
			}
		}
	}

	/**
	 * Returns its argument so an entity can be built and placed in one expression; the 0.5 offsets
	 * centre it, so method_24515 of the entity gives back the block (x, y, z).
	 */
	private static <T extends class_1297> T at(T entity, int x, int y, int z) {
		entity.setPos(x + 0.5, y, z + 0.5);
		return entity;
	}

	/**
	 * The two false flags make a player that is neither spectator nor creative.
	 */
	private class_1657 player(int x, int y, int z) {
		return at(new class_1657(this.world, false, false), x, y, z);
	}

	/**
	 * Each world tick runs the target selector, goal selector and navigation of every living mob
	 * once, in that order, so tick counts in the tests are counts of mob AI steps.
	 */
	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			this.world.tick();
		}
	}

	/**
	 * Matches substrings of the selectors' toString, a list of goal class simple names, so it
	 * proves only that a goal of that name was added, not its priority.
	 */
	private static void assertGoals(class_1308 mob, String targetGoal, String goal) {
		MobGoalSelectorAccessor accessor = (MobGoalSelectorAccessor) mob;
		assertTrue(accessor.nightmareMobs$getTargetSelector().toString().contains(targetGoal));
		assertTrue(accessor.nightmareMobs$getGoalSelector().toString().contains(goal));
	}

	@Test
	void eachMobGetsTheModsGoalsWhenConstructed() {
		assertGoals(new class_1642(new class_1299<>("zombie"), this.world), "NearestPlayerTargetGoal", "ZombieSiegeGoal");
		assertGoals(new class_1613(new class_1299<>("skeleton"), this.world), "PathablePlayerTargetGoal", "SkeletonAlwaysShootGoal");
		assertGoals(new class_1628(new class_1299<>("spider"), this.world), "PathablePlayerTargetGoal", "SpiderChaseGoal");
		assertGoals(new class_1548(new class_1299<>("creeper"), this.world), "PathablePlayerTargetGoal", "CreeperPanicExplodeGoal");
	}

	@Test
	void zombieTargetsTheNearestPlayerAndSwitchesWhenAnotherGetsNearer() {
		this.floor(12, 12);
		class_1642 zombie = at(new class_1642(new class_1299<>("zombie"), this.world), 0, 1, 0);
		// The zombie stands 5 blocks from near and 10 from far, so the first tick must pick near.
		class_1657 near = this.player(5, 1, 0);
		class_1657 far = this.player(0, 1, 10);
		this.tick(1);
		assertSame(near, zombie.method_5968());
		// This puts far about one block from the zombie, well inside near's distance, so one more
		// tick must switch the target.
		far.setPos(0.5, 1, 1.5);
		this.tick(1);
		assertSame(far, zombie.method_5968());
	}

	@Test
	void zombieMinesTheBlockInItsWayThenWalksToThePlayer() {
		// The floor is one block wide along x. Dirt at the zombie's feet and head height at x 2
		// leaves the navigation no walk route past it, since a route needs a free block with a
		// free one above.
		this.floor(8, 1);
		class_1642 zombie = at(new class_1642(new class_1299<>("zombie"), this.world), 1, 1, 0);
		class_1657 player = this.player(6, 1, 0);
		class_2338 feet = new class_2338(2, 1, 0);
		this.world.setBlock(feet, class_2680.DIRT);
		this.world.setBlock(feet.method_10084(), class_2680.DIRT);
		// With dirt's 30 ticks, the block must still stand after 29 ticks and be air after the
		// 30th, so breaking has to start on the first tick.
		int breakTicks = MobAggroUtil.zombieBreakTicks(this.world, feet);
		this.tick(breakTicks - 1);
		assertSame(class_2680.DIRT, this.world.method_8320(feet));
		this.tick(1);
		assertTrue(this.world.method_8320(feet).method_26215());
		// Both dirt blocks have to go before the navigation can route through x 2, so this wait
		// covers the second block and the walk to the player.
		this.tick(breakTicks + 40);
		assertTrue(zombie.method_5858(player) < 1.0);
	}

	@Test
	void zombieDigsUpTowardAPlayerAboveIt() {
		// Two layers of dirt fill x 2 to 5, and the player stands on them two blocks above the
		// zombie's level. A step up of two is never a walk route, so the zombie has to mine to
		// reach the player.
		this.floor(6, 1);
		class_1642 zombie = at(new class_1642(new class_1299<>("zombie"), this.world), 1, 1, 0);
		for (int x = 2; x < 6; x++) {
			this.world.setBlock(new class_2338(x, 1, 0), class_2680.DIRT);
			this.world.setBlock(new class_2338(x, 2, 0), class_2680.DIRT);
		}
		class_1657 player = this.player(4, 3, 0);
		this.tick(100);
		assertTrue(zombie.method_5858(player) < 1.0);
	}

	@Test
	void zombieBelowAnUnbreakableStepMinesTheObstacleBesideIt() {
		this.floor(3, 3);
		at(new class_1642(new class_1299<>("zombie"), this.world), 1, 1, 1);
		// Obsidian fills x 2 from y 1 to 3, with the player on top at y 4, a climb the zombie
		// cannot walk; the last test has canZombieBreak refuse obsidian.
		for (int y = 1; y < 4; y++) {
			this.world.setBlock(new class_2338(2, y, 1), class_2680.OBSIDIAN);
		}
		this.player(2, 4, 1);
		class_2338 side = new class_2338(1, 1, 2);
		this.world.setBlock(side, class_2680.DIRT);
		// The budget is exactly one dirt break time, so the zombie must be working on the side
		// block from the first tick.
		this.tick(MobAggroUtil.zombieBreakTicks(this.world, side));
		assertTrue(this.world.method_8320(side).method_26215());
	}

	@Test
	void skeletonShootsWithin16BlocksAtMostEvery20Ticks() {
		this.floor(20, 1);
		class_1613 skeleton = at(new class_1613(new class_1299<>("skeleton"), this.world), 0, 1, 0);
		this.player(18, 1, 0);
		// The skeleton and player are 18 blocks apart. The first arrow must come on tick 11 and
		// the second on tick 31, exactly 20 ticks later.
		this.tick(10);
		assertEquals(0, skeleton.arrows);
		this.tick(1);
		assertEquals(1, skeleton.arrows);
		this.tick(19);
		assertEquals(1, skeleton.arrows);
		this.tick(1);
		assertEquals(2, skeleton.arrows);
	}

	@Test
	void spiderChasesAReachablePlayerWithin48Blocks() {
		this.floor(60, 1);
		class_1628 spider = at(new class_1628(new class_1299<>("spider"), this.world), 0, 1, 0);
		class_1657 player = this.player(49, 1, 0);
		// The player at x 49.5 is 49 blocks from the spider, which must leave it untargeted.
		this.tick(1);
		assertNull(spider.method_5968());
		// Now 10 blocks away, the player must be targeted and reached within 60 ticks.
		player.setPos(10.5, 1, 0.5);
		this.tick(60);
		assertSame(player, spider.method_5968());
		assertTrue(spider.method_5858(player) < 1.0);
	}

	@Test
	void creeperExplodesAfter30TicksWithoutProgress() {
		this.floor(8, 1);
		class_1548 creeper = at(new class_1548(new class_1299<>("creeper"), this.world), 0, 1, 0);
		class_1657 player = this.player(6, 1, 0);
		// Ticks until one in which it no longer moves; the 30 ticks without progress follow it.
		for (double x = -1; x != creeper.method_23317();) {
			x = creeper.method_23317();
			this.tick(1);
		}
		assertTrue(creeper.method_5858(player) < 1.0);
		this.tick(29);
		assertTrue(creeper.method_5805());
		// The 30th tick after the still one must end it, and the world logs the explosion call
		// under the creeper's name.
		this.tick(1);
		assertFalse(creeper.method_5805());
		assertTrue(this.world.log.stream().anyMatch(line -> line.contains(creeper + " explodes")));
	}

	@Test
	void creeperDoesNotGoForATargetMoreThan8Above() {
		this.floor(12, 1);
		// Column x holds stone from y 1 to x, a staircase. The player at (9, 10, 0) stands on its
		// top 9 blocks above the creeper, and after the move to (8.5, 9) stands on column 8, 8
		// blocks above.
		for (int x = 1; x < 12; x++) {
			for (int y = 1; y <= x; y++) {
				this.world.setBlock(new class_2338(x, y, 0), class_2680.STONE);
			}
		}
		class_1548 creeper = at(new class_1548(new class_1299<>("creeper"), this.world), 0, 1, 0);
		class_1657 player = this.player(9, 10, 0);
		this.tick(20);
		assertSame(player, creeper.method_5968());
		// Targeting alone must not move it: it stays on its spawn x for the 20 ticks.
		assertEquals(0.5, creeper.method_23317());
		player.setPos(8.5, 9, 0.5);
		this.tick(20);
		assertTrue(creeper.method_23317() > 1);
	}

	@Test
	void spectatorsCreativeDeadAndUnreachablePlayersAreNotTargeted() {
		this.floor(10, 10);
		class_1642 zombie = at(new class_1642(new class_1299<>("zombie"), this.world), 0, 1, 0);
		class_1628 spider = at(new class_1628(new class_1299<>("spider"), this.world), 0, 1, 1);
		// The spectator, the creative player and the player killed below all stand nearer both
		// mobs than either remaining player, so picking any of them would fail the asserts.
		at(new class_1657(this.world, true, false), 1, 1, 0);
		at(new class_1657(this.world, false, true), 0, 1, 2);
		this.player(1, 1, 1).kill();
		// Nothing is below this player, so no walk route ends there. The zombie must still take it
		// as the nearest (distance squared 14 against 162), while the spider takes the reachable
		// one.
		class_1657 unreachable = this.player(3, 3, 1);
		class_1657 reachable = this.player(9, 1, 9);
		this.tick(1);
		assertSame(unreachable, zombie.method_5968());
		assertSame(reachable, spider.method_5968());
	}

	@Test
	void onlySolidBlocksUpToHardness3Break() {
		class_2338 pos = new class_2338(0, 0, 0);
		// An unset position reads as air, which is not breakable.
		assertFalse(MobAggroUtil.canZombieBreak(this.world, pos));
		this.world.setBlock(pos, class_2680.TORCH);
		assertFalse(MobAggroUtil.canZombieBreak(this.world, pos));
		// Torch and obsidian get break times yet canZombieBreak refuses them, and only bedrock
		// gives -1, so a time of at least 0 does not mean a block may be broken.
		assertEquals(20, MobAggroUtil.zombieBreakTicks(this.world, pos));
		this.world.setBlock(pos, class_2680.BEDROCK);
		assertFalse(MobAggroUtil.canZombieBreak(this.world, pos));
		assertEquals(-1, MobAggroUtil.zombieBreakTicks(this.world, pos));
		this.world.setBlock(pos, class_2680.OBSIDIAN);
		assertFalse(MobAggroUtil.canZombieBreak(this.world, pos));
		assertEquals(200, MobAggroUtil.zombieBreakTicks(this.world, pos));
		this.world.setBlock(pos, class_2680.DIRT);
		assertTrue(MobAggroUtil.canZombieBreak(this.world, pos));
		assertEquals(30, MobAggroUtil.zombieBreakTicks(this.world, pos));
	}
}
