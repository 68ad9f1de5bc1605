/*
 * Stand-in for Minecraft 1.21.1's class_2561 (text): a literal string, or a translation key that
 * getString resolves through the language the game loaded, falling back to the key.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    /** Host: the en_us translations, filled by the game from assets/<namespace>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public String getString() {
        return this.translatable ? LANGUAGE.getOrDefault(this.text, this.text) : this.text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
