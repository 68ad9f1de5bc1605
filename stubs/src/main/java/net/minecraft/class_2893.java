/*
 * Stand-in for Minecraft 1.21.1's class_2893 (generation step) with its class_2895 (feature
 * steps): the one step the mod adds to.
 */
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    public enum class_2895 {
        field_13176("underground_ores");

        private final String name;

        class_2895(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
