/*
 * Stand-in for Fabric API's BiomeModifications: records the features mods add, which the game
 * applies to the selected biomes when it creates a world.
 */
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    /** Host: the features added so far, in order. */
    public static final List<Addition> ADDITIONS = new ArrayList<>();

    /** Host: one added feature. */
    public record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
    }

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureRegistryKey) {
        ADDITIONS.add(new Addition(selector, step, placedFeatureRegistryKey));
    }
}
