package net.minecraft;

/**
 * Stand-in for the game's look control: it remembers what the mob looks at.
 */
public class class_1333 {
	public class_1297 target;

	public void method_6226(class_1297 target, float yaw, float pitch) {
		this.target = target;
	}
}
