/*
 * Declares the mod's items in a ModRegistry builder for the "ruboria" namespace, each created
 * lazily from a supplier: two plain materials and five ruby tools. The builder is public because
 * ModBlocks adds its block items to the same builder, and registerModItems builds it and then
 * logs. Each tool passes ModToolMaterials.RUBY twice: once to its constructor and once to a static
 * helper whose result goes into the item settings through method_57348, together with two numeric
 * values.
 */
package com.selleria.ruboria.tradeworks.item;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;
import com.selleria.ruboria.tradeworks.registry.ModRegistry;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_7923;

public class ModItems {

    public static final ModRegistry.RegistryBuilder<class_1792> BUILDER = ModRegistry.builder(class_7923.field_41178, "ruboria");

    // Materials
    public static final ModRegistry.Entry<class_1792> RUBY = BUILDER.register("ruby",
            () -> new class_1792(new class_1792.class_1793())
    );
    public static final ModRegistry.Entry<class_1792> RUBY_COIN = BUILDER.register("ruby_coin",
            () -> new class_1792(new class_1792.class_1793())
    );

    // Tools
    public static final ModRegistry.Entry<class_1829> RUBY_SWORD = BUILDER.register("ruby_sword",
            () -> new class_1829(
                    ModToolMaterials.RUBY,
                    new class_1792.class_1793().method_57348(
                            class_1829.method_57394(ModToolMaterials.RUBY, 3, -2.4f))
            )
    );
    public static final ModRegistry.Entry<class_1810> RUBY_PICKAXE = BUILDER.register("ruby_pickaxe",
            () -> new class_1810(
                    ModToolMaterials.RUBY,
                    new class_1792.class_1793().method_57348(
                            class_1810.method_57346(ModToolMaterials.RUBY, 1, -2.8f))
            )
    );
    public static final ModRegistry.Entry<class_1743> RUBY_AXE = BUILDER.register("ruby_axe",
            () -> new class_1743(
                    ModToolMaterials.RUBY,
                    new class_1792.class_1793().method_57348(
                            class_1743.method_57346(ModToolMaterials.RUBY, 6, -3.1f))
            )
    );
    public static final ModRegistry.Entry<class_1794> RUBY_HOE = BUILDER.register("ruby_hoe",
            () -> new class_1794(
                    ModToolMaterials.RUBY,
                    new class_1792.class_1793().method_57348(
                            class_1794.method_57346(ModToolMaterials.RUBY, 0, -3.0f))
            )
    );
    /**
     * The shovel's first value, 1.5f, is the only fractional one among the five tools.
     */
    public static final ModRegistry.Entry<class_1821> RUBY_SHOVEL = BUILDER.register("ruby_shovel",
            () -> new class_1821(
                    ModToolMaterials.RUBY,
                    new class_1792.class_1793().method_57348(
                            class_1821.method_57346(ModToolMaterials.RUBY, 1.5f, -3.0f))
            )
    );

    public static void registerModItems() {
        // The log line is written only after build() returns.
        BUILDER.build();
        RuboriaTradeworks.LOGGER.info("Registering Mod Items for ruboria");
    }
}
