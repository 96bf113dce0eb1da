package net.minecraft;

/**
 * Stand-in for the game's box.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public class_238 method_1014(double d) {
		return new class_238(this.minX - d, this.minY - d, this.minZ - d, this.maxX + d, this.maxY + d, this.maxZ + d);
	}

	public boolean contains(class_1297 e) {
		// Points exactly on a max face count as inside here, while the game's box checks max
		// bounds with a strict less-than.
		return e.method_23317() >= this.minX && e.method_23317() <= this.maxX
			&& e.method_23318() >= this.minY && e.method_23318() <= this.maxY
			&& e.method_23321() >= this.minZ && e.method_23321() <= this.maxZ;
	}
}
