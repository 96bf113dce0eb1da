package net.minecraft;

/**
 * Stand-in for the game's entity base class, shared by mobs and players: a named position in a world.
 */
public class class_1297 {
	private final class_1937 world;
	private final String name;
	private double x;
	private double y;
	private double z;
	private boolean alive = true;

	public class_1297(class_1937 world, String kind) {
		this.world = world;
		this.name = kind + "#" + world.add(this);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_1937 method_37908() {
		return this.world;
	}

	public double method_23317() {
		return this.x;
	}

	public double method_23318() {
		return this.y;
	}

	public double method_23321() {
		return this.z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
	}

	/**
	 * Every entity gets the same 0.6 by 1.8 box here; in the game the size comes from the entity's
	 * type.
	 */
	public class_238 method_5829() {
		return new class_238(this.x - 0.3, this.y, this.z - 0.3, this.x + 0.3, this.y + 1.8, this.z + 0.3);
	}

	public double method_5858(class_1297 other) {
		double dx = this.x - other.x;
		double dy = this.y - other.y;
		double dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float method_5739(class_1297 other) {
		return (float) Math.sqrt(this.method_5858(other));
	}

	public boolean method_5805() {
		return this.alive;
	}

	/** Dies but stays in the world, as a player does until it respawns. */
	public void kill() {
		this.alive = false;
		this.world.log(this + " dies");
	}

	public void method_31472() {
		this.alive = false;
		this.world.remove(this);
		this.world.log(this + " is removed");
	}

	public String place() {
		return String.format("%s at (%.1f, %.1f, %.1f), %s", this, this.x, this.y, this.z, this.alive ? "alive" : "gone");
	}

	@Override
	public String toString() {
		return this.name;
	}
}
