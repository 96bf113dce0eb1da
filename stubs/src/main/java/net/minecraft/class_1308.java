package net.minecraft;

/**
 * Stand-in for the game's mob: two goal selectors, a navigation, a look control and a target.
 */
public class class_1308 extends class_1297 {
	protected final class_1355 goalSelector = new class_1355();
	protected final class_1355 targetSelector = new class_1355();
	private final class_1408 navigation = new class_1408(this);
	private final class_1333 lookControl = new class_1333();
	private class_1297 target;

	public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(world, type.name());
	}

	public class_1408 method_5942() {
		return this.navigation;
	}

	public class_1333 method_5988() {
		return this.lookControl;
	}

	public class_1297 method_5968() {
		return this.target;
	}

	public void method_5980(class_1297 target) {
		if (target != this.target) {
			this.method_37908().log(this + " targets " + target);
		}
		this.target = target;
	}

	/**
	 * Both selectors re-pick goals every tick here; the game does that only every other tick.
	 */
	public void tick() {
		this.targetSelector.tick();
		this.goalSelector.tick();
		this.navigation.tick();
	}
}
