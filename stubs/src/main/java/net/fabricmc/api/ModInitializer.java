package net.fabricmc.api;

/**
 * Stand-in for the mod loader's API: a mod's main entrypoint.
 */
public interface ModInitializer {
	void onInitialize();
}
