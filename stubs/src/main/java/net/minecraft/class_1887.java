/*
 * Stand-in for Minecraft 1.21.1's class_1887 (enchantment): a value of the world's enchantment
 * registry, known by its id there.
 */
package net.minecraft;

public final class class_1887 {
}
