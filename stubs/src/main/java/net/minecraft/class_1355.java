package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the game's goal selector: runs its goals in priority order.
 */
public class class_1355 {
	private record Entry(int priority, class_1352 goal) {
	}

	private final List<Entry> goals = new ArrayList<>();
	private final Set<class_1352> running = new HashSet<>();

	public void method_6277(int priority, class_1352 goal) {
		this.goals.add(new Entry(priority, goal));
		this.goals.sort(Comparator.comparingInt(Entry::priority));
	}

	/**
	 * Ignores controls: every goal that can start runs, whereas the game allows one goal per
	 * control.
	 */
	public void tick() {
		for (Entry entry : this.goals) {
			class_1352 goal = entry.goal();
			if (this.running.contains(goal)) {
				if (!goal.method_6266()) {
					this.running.remove(goal);
					goal.method_6270();
					continue;
				}
			} else if (goal.method_6264()) {
				this.running.add(goal);
				goal.method_6269();
			} else {
				continue;
			}
			goal.method_6268();
		}
	}

	@Override
	public String toString() {
		return this.goals.toString();
	}
}
