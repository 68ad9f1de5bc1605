/*
 * Stand-in for Minecraft 1.21.1's class_1814 (item rarity): the one rarity the mod sets.
 */
package net.minecraft;

public enum class_1814 {
    field_8904
}
