package net.minecraft;

import java.util.EnumSet;

/**
 * Stand-in for the game's goal: can start, keep going, start, tick and stop.
 */
public abstract class class_1352 {
	private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

	public enum class_4134 {
		field_18405, field_18406, field_18407, field_18408
	}

	public void method_6265(EnumSet<class_4134> controls) {
		this.controls = controls;
	}

	public abstract boolean method_6264();

	public boolean method_6266() {
		return this.method_6264();
	}

	public void method_6269() {
	}

	public void method_6270() {
	}

	public void method_6268() {
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
}
