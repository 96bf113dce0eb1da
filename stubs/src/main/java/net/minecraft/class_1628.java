package net.minecraft;

/**
 * Stand-in for the game's spider.
 */
public class class_1628 extends class_1308 {
	public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
		super(type, world);
	}
}
