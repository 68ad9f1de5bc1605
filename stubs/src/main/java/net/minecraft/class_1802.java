/*
 * Stand-in for Minecraft 1.21.1's class_1802 (the vanilla items): the fields the mod reads, each a
 * distinct registered item. An item is registered under the name the mod's own trade constants give it
 * (EMERALD_BREAD, BREAD_FOR_COINS: minecraft:bread), else under its field name.
 */
package net.minecraft;

/**
 * Every field is a plain class_1792 made with empty settings, unlike the game, where bread and
 * apples are food, the trident, elytra and mace have their own item classes, and the enchanted
 * golden apple has a rarity.
 */
public final class class_1802 {
    public static final class_1792 field_8045 = register("minecart");
    public static final class_1792 field_8046 = register("beef");
    public static final class_1792 field_8054 = register("gunpowder");
    public static final class_1792 field_8075 = register("music_disc_cat");
    public static final class_1792 field_8081 = register("packed_ice");
    /**
     * Registered under its field name, as are the other field_ entries here, unlike the game,
     * where every item's id is a readable name such as minecraft:stick.
     */
    public static final class_1792 field_8103 = register("field_8103");
    public static final class_1792 field_8108 = register("field_8108");
    public static final class_1792 field_8137 = register("nether_star");
    public static final class_1792 field_8140 = register("conduit");
    public static final class_1792 field_8144 = register("music_disc_13");
    public static final class_1792 field_8153 = register("field_8153");
    public static final class_1792 field_8155 = register("nether_quartz");
    public static final class_1792 field_8175 = register("saddle");
    public static final class_1792 field_8178 = register("blue_ice");
    public static final class_1792 field_8187 = register("field_8187");
    public static final class_1792 field_8207 = register("heart_of_the_sea");
    public static final class_1792 field_8229 = register("bread");
    public static final class_1792 field_8233 = register("chorus_fruit");
    public static final class_1792 field_8251 = register("compass");
    public static final class_1792 field_8276 = register("string");
    public static final class_1792 field_8279 = register("apple");
    public static final class_1792 field_8281 = register("obsidian");
    public static final class_1792 field_8287 = register("field_8287");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8301 = register("field_8301");
    public static final class_1792 field_8309 = register("field_8309");
    public static final class_1792 field_8317 = register("field_8317");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8377 = register("field_8377");
    public static final class_1792 field_8382 = register("field_8382");
    public static final class_1792 field_8448 = register("name_tag");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8478 = register("field_8478");
    public static final class_1792 field_8511 = register("field_8511");
    public static final class_1792 field_8512 = register("field_8512");
    public static final class_1792 field_8533 = register("boat");
    public static final class_1792 field_8545 = register("shulker_box");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8550 = register("field_8550");
    public static final class_1792 field_8557 = register("clock");
    public static final class_1792 field_8600 = register("stick");
    public static final class_1792 field_8601 = register("field_8601");
    public static final class_1792 field_8606 = register("field_8606");
    public static final class_1792 field_8610 = register("field_8610");
    public static final class_1792 field_8613 = register("dragon_breath");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8626 = register("field_8626");
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_8666 = register("field_8666");
    public static final class_1792 field_8668 = register("beacon");
    public static final class_1792 field_8680 = register("field_8680");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8695 = register("field_8695");
    public static final class_1792 field_8705 = register("field_8705");
    public static final class_1792 field_8711 = register("field_8711");
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_8714 = register("field_8714");
    public static final class_1792 field_8719 = register("lead");
    public static final class_1792 field_8731 = register("music_disc_11");
    public static final class_1792 field_8733 = register("field_8733");
    public static final class_1792 field_8745 = register("leather");
    public static final class_1792 field_8777 = register("field_8777");
    public static final class_1792 field_8794 = register("field_8794");
    public static final class_1792 field_8801 = register("glowstone");
    public static final class_1792 field_8802 = register("field_8802");
    public static final class_1792 field_8806 = register("music_disc_wait");
    public static final class_1792 field_8810 = register("torch");
    public static final class_1792 field_8815 = register("shulker_shell");
    public static final class_1792 field_8833 = register("elytra");
    public static final class_1792 field_8837 = register("field_8837");
    public static final class_1792 field_8864 = register("nautilus_shell");
    public static final class_1792 field_8894 = register("blaze_rod");
    public static final class_1792 field_17498 = register("field_17498");
    public static final class_1792 field_17523 = register("field_17523");
    public static final class_1792 field_17528 = register("field_17528");
    public static final class_1792 field_17535 = register("field_17535");
    public static final class_1792 field_17536 = register("field_17536");
    public static final class_1792 field_17537 = register("field_17537");
    public static final class_1792 field_22019 = register("ancient_debris");
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_22421 = register("crying_obsidian");
    public static final class_1792 field_23984 = register("music_disc_pigstep");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_27070 = register("spyglass");
    public static final class_1792 field_28043 = register("field_28043");
    public static final class_1792 field_28354 = register("field_28354");
    public static final class_1792 field_28654 = register("field_28654");
    public static final class_1792 field_28655 = register("field_28655");
    public static final class_1792 field_29216 = register("field_29216");
    public static final class_1792 field_35358 = register("music_disc_otherside");
    public static final class_1792 field_37533 = register("field_37533");
    public static final class_1792 field_38746 = register("echo_shard");
    public static final class_1792 field_38747 = register("recovery_compass");
    public static final class_1792 field_39057 = register("goat_horn");
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template");
    public static final class_1792 field_42688 = register("field_42688");
    public static final class_1792 field_43196 = register("wayfinder_armor_trim_smithing_template");
    public static final class_1792 field_43197 = register("shaper_armor_trim_smithing_template");
    public static final class_1792 field_43198 = register("silence_armor_trim_smithing_template");
    public static final class_1792 field_43199 = register("raiser_armor_trim_smithing_template");
    public static final class_1792 field_43200 = register("host_armor_trim_smithing_template");
    public static final class_1792 field_44705 = register("music_disc_relic");
    public static final class_1792 field_46249 = register("field_46249");
    public static final class_1792 field_46250 = register("field_46250");
    public static final class_1792 field_49814 = register("mace");
    public static final class_1792 field_51628 = register("music_disc_creator");
    public static final class_1792 field_51629 = register("music_disc_creator_music_box");
    public static final class_1792 field_51630 = register("music_disc_precipice");

    private class_1802() {
    }

    /**
     * Settings are always empty here, so calling method_7861 on bread or an apple gives back the
     * stack unchanged. In the game, eating food consumes one of the stack.
     */
    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792(new class_1792.class_1793()));
    }
}
