/*
 * Fabric ModInitializer entry point whose onInitialize does nothing.
 */
package com.example.nightmaremobs;

import net.fabricmc.api.ModInitializer;

public final class NightmareMobsMod implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
