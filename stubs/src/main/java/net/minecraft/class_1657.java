package net.minecraft;

/**
 * Stand-in for the game's player: it stands still; spectator and creative are set by whoever makes it.
 */
public class class_1657 extends class_1297 {
	private final boolean spectator;
	private final boolean creative;

	public class_1657(class_1937 world, boolean spectator, boolean creative) {
		super(world, spectator ? "spectator" : creative ? "creative" : "player");
		this.spectator = spectator;
		this.creative = creative;
	}

	public boolean method_7325() {
		return this.spectator;
	}

	public boolean method_7337() {
		return this.creative;
	}
}
