/*
 * Stand-in for Minecraft 1.21.1's class_1293 (status effect instance): effect, duration in ticks
 * and amplifier.
 */
package net.minecraft;

public record class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
    @Override
    public String toString() {
        return this.effect.comp_349().id() + " " + this.duration + " ticks amplifier " + this.amplifier;
    }
}
