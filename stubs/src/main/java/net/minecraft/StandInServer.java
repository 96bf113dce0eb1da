package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The example: plays the game's part for the mod. It builds a world from a file, constructs the
 * mobs with their entity types (so that the mixins run), ticks it and reports where everyone ended.
 * Usage: StandInServer <world file> [ticks]
 */
public final class StandInServer {
	public static void main(String[] args) throws Exception {
		class_1937 world = new class_1937();
		List<class_1297> entities = new ArrayList<>();
		int y = 0;
		int z = 0;
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			if (line.startsWith("#")) {
				continue;
			}
			if (line.isBlank()) {
				y += z > 0 ? 1 : 0;
				z = 0;
				continue;
			}
			for (int x = 0; x < line.length(); x++) {
				class_2338 pos = new class_2338(x, y, z);
				class_1297 entity = switch (line.charAt(x)) {
					case 'P' -> new class_1657(world, false, false);
					case 'c' -> new class_1657(world, false, true);
					case 's' -> new class_1657(world, true, false);
					case 'Z' -> new class_1642(new class_1299<>("zombie"), world);
					case 'S' -> new class_1613(new class_1299<>("skeleton"), world);
					case 'X' -> new class_1628(new class_1299<>("spider"), world);
					case 'C' -> new class_1548(new class_1299<>("creeper"), world);
					default -> null;
				};
				if (entity != null) {
					entity.setPos(x + 0.5, y, z + 0.5);
					entities.add(entity);
					world.log(entity + " spawns at " + pos + (entity instanceof class_1308 mob ? " with targets " + mob.targetSelector + " and goals " + mob.goalSelector : ""));
				}
				class_2680 block = switch (line.charAt(x)) {
					case 'd' -> class_2680.DIRT;
					case '=' -> class_2680.STONE;
					case 'o' -> class_2680.OBSIDIAN;
					case 'B' -> class_2680.BEDROCK;
					case 't' -> class_2680.TORCH;
					default -> null;
				};
				if (block != null) {
					world.setBlock(pos, block);
				}
			}
			z++;
		}
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
		for (int tick = 0; tick < ticks; tick++) {
			world.tick();
		}
		for (class_1297 entity : entities) {
			System.out.println(entity.place());
		}
	}
}
