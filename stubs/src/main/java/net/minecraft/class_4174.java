/*
 * Stand-in for Minecraft 1.21.1's class_4174 (food) and its class_4175 builder: nutrition,
 * saturation modifier, always-edible and the effects with the chance of each.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_4174(int nutrition, float saturationModifier, boolean alwaysEdible, List<Effect> effects) {
    /** Host: an effect the food gives, with its chance. */
    public record Effect(class_1293 effect, float chance) {
    }

    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;
        private final List<Effect> effects = new ArrayList<>();

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            this.effects.add(new Effect(effect, chance));
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(this.nutrition, this.saturationModifier, this.alwaysEdible, List.copyOf(this.effects));
        }
    }
}
