/*
 * Stand-in for Minecraft 1.21.1's class_1291 (status effect), known by its id.
 */
package net.minecraft;

public record class_1291(class_2960 id) {
}
