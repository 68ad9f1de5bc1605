/*
 * Client entry point whose initializer does nothing.
 */
package com.selleria.ruboria.tradeworks.client;

import net.fabricmc.api.ClientModInitializer;

public class RuboriaTradeworksClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
