package com.selleria.ruboria.tradeworks.item;

import com.selleria.ruboria.tradeworks.RuboriaTradeworks;

/**
 * Item registration for Ruboria mod.
 * 
 * Note: Items are not registered here; they're already registered in RuboriaTradeworks.java.
 */
public class ModItems {
    /**
     * Private so the class is never instantiated.
     */
    private ModItems() {
        // Utility class
    }

    /**
     * Logs that the mod items are registered.
     * Items are already registered in RuboriaTradeworks.java via Registry.register().
     */
    public static void register() {
        // Only logs. Calling it registers nothing, so it cannot double-register the items.
        RuboriaTradeworks.LOGGER.info("Registering Ruboria Items (items registered in RuboriaTradeworks main class)...");
    }
}
