/*
 * Declares a client-only Fabric client initializer whose onInitializeClient body is empty, so it
 * adds no client-side setup.
 */
package com.selleria.ruboria.tradeworks.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RuboriaTradeworksClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
