package net.minecraft;

/**
 * Stand-in for the game's block state: a name, a hardness (-1 unbreakable) and whether it is solid.
 */
public record class_2680(String name, float hardness, boolean solid) {
	public static final class_2680 AIR = new class_2680("air", 0.0F, false);
	public static final class_2680 DIRT = new class_2680("dirt", 0.5F, true);
	public static final class_2680 STONE = new class_2680("stone", 1.5F, true);
	public static final class_2680 OBSIDIAN = new class_2680("obsidian", 50.0F, true);
	public static final class_2680 BEDROCK = new class_2680("bedrock", -1.0F, true);
	public static final class_2680 TORCH = new class_2680("torch", 0.0F, false);

	public boolean method_26215() {
		return this == AIR;
	}

	public float method_26214(class_1937 world, class_2338 pos) {
		return this.hardness;
	}

	public boolean method_51366() {
		return this.solid;
	}
}
