/*
 * Stand-in for Fabric API's FabricDataGenerator: handed to each data generation entrypoint. No
 * mod adds a provider to it, so it holds nothing.
 */
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
