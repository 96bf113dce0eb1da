package net.minecraft;

/**
 * Stand-in for the game's block position: immutable ints.
 */
public record class_2338(int x, int y, int z) {
	public int method_10263() {
		return this.x;
	}

	public int method_10264() {
		return this.y;
	}

	public int method_10260() {
		return this.z;
	}

	public class_2338 method_10084() {
		return this.method_10086(1);
	}

	public class_2338 method_10086(int n) {
		return new class_2338(this.x, this.y + n, this.z);
	}

	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(this.x + direction.dx, this.y, this.z + direction.dz);
	}

	public class_2338 method_10062() {
		return this;
	}

	/**
	 * Prints (x, y, z), unlike the game's labelled x=, y=, z= format.
	 */
	@Override
	public String toString() {
		return "(" + this.x + ", " + this.y + ", " + this.z + ")";
	}
}
