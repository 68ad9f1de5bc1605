/*
 * Stand-in for Fabric API's DataGeneratorEntrypoint: the "fabric-datagen" entrypoint, called only
 * when the game is started for data generation.
 */
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
