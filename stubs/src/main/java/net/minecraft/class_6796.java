/*
 * Stand-in for Minecraft 1.21.1's class_6796 (placed feature). The game reads placed features from
 * data/<namespace>/worldgen/placed_feature/<path>.json; the type only names their registry.
 */
package net.minecraft;

public final class class_6796 {
    private class_6796() {
    }
}
