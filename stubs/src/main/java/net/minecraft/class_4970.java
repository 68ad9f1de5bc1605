/*
 * Stand-in for Minecraft 1.21.1's class_4970 (the base of blocks) and its class_2251 (block
 * settings). The stand-in's blocks have no behaviour, so the settings hold nothing.
 */
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Host: the settings this block was made with. */
    public class_2251 settings() {
        return this.settings;
    }

    public static class class_2251 {
        public class_2251() {
        }

        /** Host: a copy of another block's settings. */
        protected class_2251(class_2251 other) {
        }
    }
}
