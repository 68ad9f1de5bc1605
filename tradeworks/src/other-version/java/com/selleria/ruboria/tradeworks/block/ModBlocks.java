/*
 * Declares three blocks in a ModRegistry builder under the "ruboria" namespace, each created
 * lazily from a supplier lambda. registerModBlocks builds that registry, then queues one
 * class_1747 entry per block in ModItems.BUILDER under the same id. The item supplier calls
 * blockEntry.get() only when it is itself invoked, so constructing the block item is deferred as
 * well.
 */
package com.selleria.ruboria.tradeworks.block;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;
import com.selleria.ruboria.tradeworks.item.ModItems;
import com.selleria.ruboria.tradeworks.registry.ModRegistry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2431;
import net.minecraft.class_4970;
import net.minecraft.class_6019;
import net.minecraft.class_7923;

public class ModBlocks {

    private static final ModRegistry.RegistryBuilder<class_2248> BUILDER = ModRegistry.builder(class_7923.field_41175, "ruboria");

    /**
     * Both ore entries use class_2431 with the same class_6019.method_35017(8, 15) argument and
     * differ only in the existing block whose properties method_9630 takes.
     */
    public static final ModRegistry.Entry<class_2248> RUBY_ORE = BUILDER.register("ruby_ore",
            () -> new class_2431(
                    class_6019.method_35017(8, 15),
                    class_4970.class_2251.method_9630(class_2246.field_10442)
            )
    );
    public static final ModRegistry.Entry<class_2248> DEEPSLATE_RUBY_ORE = BUILDER.register("deepslate_ruby_ore",
            () -> new class_2431(
                    class_6019.method_35017(8, 15),
                    class_4970.class_2251.method_9630(class_2246.field_29029)
            )
    );
    public static final ModRegistry.Entry<class_2248> RUBY_BLOCK = BUILDER.register("ruby_block",
            () -> new class_2248(
                    class_4970.class_2251.method_9630(class_2246.field_10234)
            )
    );

    private static void registerBlockItem(ModRegistry.Entry<class_2248> blockEntry) {
        // Reuses the block's id in the item registry, so each block and its item share one name,
        // for example "ruby_ore".
        ModItems.BUILDER.register(blockEntry.id, () -> new class_1747(blockEntry.get(), new class_1792.class_1793()));
    }

    public static void registerModBlocks() {
        BUILDER.build();

        registerBlockItem(RUBY_ORE);
        registerBlockItem(DEEPSLATE_RUBY_ORE);
        registerBlockItem(RUBY_BLOCK);
        // The log line is written only after the build and all three block-item registrations have
        // been issued.
        RuboriaTradeworks.LOGGER.info("Registering Mod Blocks for ruboria");
    }
}
