/*
 * Stand-in for Minecraft 1.21.1's class_9285 (an item's attribute modifiers): each attribute with
 * the amount added to it.
 */
package net.minecraft;

import java.util.List;

public record class_9285(List<Entry> modifiers) {
    /** Host: one attribute and its amount. */
    public record Entry(String attribute, float amount) {
        @Override
        public String toString() {
            return this.attribute + " " + (this.amount < 0 ? "" : "+") + this.amount;
        }
    }
}
