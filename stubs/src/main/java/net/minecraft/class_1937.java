package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the game's world: blocks in a map, the entities in it, a tick count and a log.
 */
public class class_1937 {
	public enum class_7867 {
		field_40890
	}

	public boolean field_9236;
	public final List<String> log = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	private int spawned;
	private int time;

	int add(class_1297 entity) {
		this.entities.add(entity);
		return ++this.spawned;
	}

	void remove(class_1297 entity) {
		this.entities.remove(entity);
	}

	public void setBlock(class_2338 pos, class_2680 state) {
		this.blocks.put(pos, state);
	}

	public class_2680 method_8320(class_2338 pos) {
		return this.blocks.getOrDefault(pos, class_2680.AIR);
	}

	/**
	 * The drop flag is ignored and nothing drops.
	 */
	public boolean method_22352(class_2338 pos, boolean drop) {
		class_2680 state = this.blocks.remove(pos);
		if (state != null) {
			this.log(state.name() + " at " + pos + " is broken");
		}
		return state != null;
	}

	public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
		return this.entities.stream().filter(type::isInstance).filter(box::contains).map(type::cast).filter(filter).toList();
	}

	/**
	 * Only logs; unlike an explosion in the game, no blocks break and nobody is hurt.
	 */
	public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 interaction) {
		this.log(String.format("%s explodes at (%.1f, %.1f, %.1f) with power %.1f", source, x, y, z, power));
	}

	public void tick() {
		this.time++;
		for (class_1297 entity : List.copyOf(this.entities)) {
			if (entity instanceof class_1308 mob && mob.method_5805()) {
				mob.tick();
			}
		}
	}

	public void log(String message) {
		String line = "tick " + this.time + ": " + message;
		this.log.add(line);
		System.out.println(line);
	}
}
