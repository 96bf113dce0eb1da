package net.minecraft;

/**
 * Stand-in for the game's entity type: only a name.
 */
public record class_1299<T>(String name) {
}
