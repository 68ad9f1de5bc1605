/*
 * Creates one creative item group keyed as "ruboria:ruboria_group", with a ruby icon and the
 * literal title "Ruboria Tradeworks". registerItemGroups registers the group object under that
 * key, then fills it through an entry-modification listener for the same key. The group object is
 * built when the class loads, but its icon supplier reads ModItems.RUBY only when called, and the
 * listener reads the item and block entries only when the event fires.
 */
package com.selleria.ruboria.tradeworks.item;

import com.selleria.ruboria.tradeworks.block.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItemGroups {

    public static final class_5321<class_1761> RUBORIA_GROUP_KEY = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("ruboria", "ruboria_group"));

    public static final class_1761 RUBORIA_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.RUBY.get()))
            .method_47321(class_2561.method_43470("Ruboria Tradeworks"))
            .method_47324();

    public static void registerItemGroups() {
        class_2378.method_39197(class_7923.field_44687, RUBORIA_GROUP_KEY, RUBORIA_GROUP);
        // Entries appear in the listed order: the two materials, the five tools, then the three
        // blocks from ModBlocks.
        ItemGroupEvents.modifyEntriesEvent(RUBORIA_GROUP_KEY).register(entries -> {
            entries.method_45421(ModItems.RUBY.get());
            entries.method_45421(ModItems.RUBY_COIN.get());

            entries.method_45421(ModItems.RUBY_SWORD.get());
            entries.method_45421(ModItems.RUBY_PICKAXE.get());
            entries.method_45421(ModItems.RUBY_AXE.get());
            entries.method_45421(ModItems.RUBY_HOE.get());
            entries.method_45421(ModItems.RUBY_SHOVEL.get());

            entries.method_45421(ModBlocks.RUBY_ORE.get());
            entries.method_45421(ModBlocks.DEEPSLATE_RUBY_ORE.get());
            entries.method_45421(ModBlocks.RUBY_BLOCK.get());
        });
    }
}
