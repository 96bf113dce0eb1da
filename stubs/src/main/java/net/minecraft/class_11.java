package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's path: the blocks of a route.
 */
public record class_11(List<class_2338> blocks) {
}
