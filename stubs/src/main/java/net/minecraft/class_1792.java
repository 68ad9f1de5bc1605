/*
 * Stand-in for Minecraft 1.21.1's class_1792 (item) and its class_1793 (item settings). Settings
 * keep food, rarity, fire resistance and attribute modifiers. Finishing use of a food item
 * (method_7861) applies its effects by their chances to the eater and shrinks the stack by one.
 */
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = this.settings.food;
        if (food == null) {
            return stack;
        }
        for (class_4174.Effect effect : food.effects()) {
            if (user.method_59922().nextFloat() < effect.chance()) {
                user.addEffect(effect.effect());
            }
        }
        stack.method_7939(stack.method_7947() - 1);
        return stack;
    }

    /** An enchanted stack shines. */
    public boolean method_7886(class_1799 stack) {
        return stack.getEnchantment() != null;
    }

    /** Host: the settings this item was made with. */
    public class_1793 settings() {
        return this.settings;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private class_4174 food;
        private class_1814 rarity;
        private boolean fireproof;
        private class_9285 attributeModifiers;

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }

        /** Host: null when not set. */
        public class_4174 food() {
            return this.food;
        }

        /** Host: null when not set. */
        public class_1814 rarity() {
            return this.rarity;
        }

        /** Host. */
        public boolean fireproof() {
            return this.fireproof;
        }

        /** Host: null when not set. */
        public class_9285 attributeModifiers() {
            return this.attributeModifiers;
        }
    }
}
