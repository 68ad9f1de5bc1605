/*
 * Adds the mod's ruby ore placed feature to the biomes that Fabric's selector reports as Overworld
 * biomes, through the Fabric biome modification API.
 */
package com.selleria.ruboria.tradeworks.world;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModWorldGeneration {
    /**
     * The placed feature ruboria:ruby_ore comes from the mod's data,
     * data/ruboria/worldgen/placed_feature/ruby_ore.json.
     */
    public static void generateModWorldGen() {
        // The feature key is built from MOD_ID and "ruby_ore", so it must match that JSON's
        // namespace and file name. Renaming either one leaves the key pointing at no feature.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                class_5321.method_29179(class_7924.field_41245, class_2960.method_60655(RuboriaTradeworks.MOD_ID, "ruby_ore")));
    }
}
