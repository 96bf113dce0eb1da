package net.minecraft;

/**
 * Stand-in for the game's math helpers.
 */
public final class class_3532 {
	public static int method_15340(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
