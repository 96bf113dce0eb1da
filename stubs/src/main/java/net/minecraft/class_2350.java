package net.minecraft;

/**
 * Stand-in for the game's direction: the four horizontal ones, clockwise.
 */
public enum class_2350 {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	final int dx;
	final int dz;

	class_2350(int dx, int dz) {
		this.dx = dx;
		this.dz = dz;
	}

	/**
	 * Ignores dy; the game's directions also include up and down.
	 */
	public static class_2350 method_10142(double dx, double dy, double dz) {
		class_2350 nearest = NORTH;
		for (class_2350 direction : values()) {
			if (direction.dx * dx + direction.dz * dz > nearest.dx * dx + nearest.dz * dz) {
				nearest = direction;
			}
		}
		return nearest;
	}

	public class_2350 method_10160() {
		return values()[(this.ordinal() + 3) % 4];
	}

	public class_2350 method_10170() {
		return values()[(this.ordinal() + 1) % 4];
	}
}
