package net.minecraft;

/**
 * Stand-in for the game's skeleton: an arrow is logged and counted, nothing flies.
 */
public class class_1613 extends class_1308 {
	public int arrows;

	public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
		super(type, world);
	}

	public void method_7105(class_1297 target, float pull) {
		this.arrows++;
		this.method_37908().log(this + " shoots at " + target);
	}
}
