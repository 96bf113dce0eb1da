package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's mob navigation: breadth-first walk routes over blocks that are free with
 * a free block above and a solid one below (up one, down three at most), followed 0.2 x speed
 * blocks a tick from block centre to block centre.
 */
public class class_1408 {
	private static final int MAX_VISITED = 4096;

	private final class_1308 mob;
	private List<class_2338> route = List.of();
	private double speed;

	public class_1408(class_1308 mob) {
		this.mob = mob;
	}

	public class_11 method_6349(class_1297 target, int distance) {
		List<class_2338> found = this.find(target.method_24515(), distance);
		return squared(found.get(found.size() - 1), target.method_24515()) <= distance * distance ? new class_11(found) : null;
	}

	public boolean method_6335(class_1297 target, double speed) {
		return this.method_6337(target.method_23317(), target.method_23318(), target.method_23321(), speed);
	}

	public boolean method_6337(double x, double y, double z, double speed) {
		List<class_2338> found = this.find(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), 0);
		this.route = found.subList(1, found.size());
		this.speed = speed;
		return !this.route.isEmpty();
	}

	public void tick() {
		if (this.route.isEmpty()) {
			return;
		}
		class_2338 next = this.route.get(0);
		double x = this.mob.method_23317();
		double y = this.mob.method_23318();
		double z = this.mob.method_23321();
		double toX = next.method_10263() + 0.5;
		double toY = next.method_10264();
		double toZ = next.method_10260() + 0.5;
		// It climbs before walking on, and walks off an edge before it drops.
		if (toY > y) {
			toX = x;
			toZ = z;
		} else if (toX != x || toZ != z) {
			toY = y;
		}
		double length = Math.sqrt((toX - x) * (toX - x) + (toY - y) * (toY - y) + (toZ - z) * (toZ - z));
		double step = 0.2 * this.speed;
		if (length <= step) {
			this.mob.setPos(toX, toY, toZ);
		} else {
			this.mob.setPos(x + (toX - x) / length * step, y + (toY - y) / length * step, z + (toZ - z) / length * step);
		}
		if (this.mob.method_23317() == next.method_10263() + 0.5 && this.mob.method_23318() == next.method_10264() && this.mob.method_23321() == next.method_10260() + 0.5) {
			this.route = this.route.subList(1, this.route.size());
		}
	}

	/** The route from the mob's block to the first block within distance of goal, else to the visited block nearest it. */
	private List<class_2338> find(class_2338 goal, int distance) {
		class_2338 start = this.mob.method_24515();
		Map<class_2338, class_2338> from = new HashMap<>();
		ArrayDeque<class_2338> queue = new ArrayDeque<>();
		from.put(start, start);
		queue.add(start);
		class_2338 best = start;
		while (!queue.isEmpty() && from.size() < MAX_VISITED) {
			class_2338 pos = queue.poll();
			if (squared(pos, goal) < squared(best, goal)) {
				best = pos;
			}
			if (squared(pos, goal) <= distance * distance) {
				break;
			}
			for (class_2350 direction : class_2350.values()) {
				class_2338 side = pos.method_10093(direction);
				for (int dy = 1; dy >= -3; dy--) {
					class_2338 next = side.method_10086(dy);
					if (dy <= 0 && this.solid(next.method_10084())) {
						break;
					}
					if (!this.solid(next) && !this.solid(next.method_10084()) && this.solid(next.method_10086(-1))) {
						if (from.putIfAbsent(next, pos) == null) {
							queue.add(next);
						}
						break;
					}
				}
			}
		}
		List<class_2338> path = new ArrayList<>();
		for (class_2338 pos = best; !pos.equals(start); pos = from.get(pos)) {
			path.add(pos);
		}
		path.add(start);
		Collections.reverse(path);
		return path;
	}

	private boolean solid(class_2338 pos) {
		return this.mob.method_37908().method_8320(pos).method_51366();
	}

	private static int squared(class_2338 a, class_2338 b) {
		int dx = a.method_10263() - b.method_10263();
		int dy = a.method_10264() - b.method_10264();
		int dz = a.method_10260() - b.method_10260();
		return dx * dx + dy * dy + dz * dz;
	}
}
