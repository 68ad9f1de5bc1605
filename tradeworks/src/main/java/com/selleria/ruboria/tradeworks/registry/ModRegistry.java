/*
 * Collects named factories in a RegistryBuilder, and build() later passes each factory's new
 * object to class_2378.method_10230 under a class_2960 made from the mod id and the entry id. Each
 * Entry is handed back to the caller at register time and acts as a Supplier whose get() returns
 * that stored result, so reads must wait until build() has run.
 */
package com.selleria.ruboria.tradeworks.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModRegistry {
    
    public static class Entry<T> implements Supplier<T> {
        public final String id;
        private final Supplier<T> factory;
        private T value;

        public Entry(String id, Supplier<T> factory) {
            this.id = id;
            this.factory = factory;
        }

        public void register(class_2378<T> registry, String modId) {
            // The factory is called once per call here, so registering the same Entry twice
            // creates a second object and replaces value.
            this.value = class_2378.method_10230(registry, class_2960.method_60655(modId, id), factory.get());
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class RegistryBuilder<T> {
        private final class_2378<T> registry;
        private final String modId;
        private final List<Entry<T>> entries = new ArrayList<>();

        public RegistryBuilder(class_2378<T> registry, String modId) {
            this.registry = registry;
            this.modId = modId;
        }

        public <U extends T> Entry<U> register(String id, Supplier<U> factory) {
            Entry<U> entry = new Entry<>(id, factory);
            // Registered later in build(); the entry's value stays null until then
            entries.add((Entry<T>) entry);
            return entry;
        }

        public void build() {
            // Entries register in the order register() was called, and the list is never cleared,
            // so a second build() registers every entry again.
            for (Entry<T> entry : entries) {
                entry.register(registry, modId);
            }
        }
    }

    public static <T> RegistryBuilder<T> builder(class_2378<T> registry, String modId) {
        return new RegistryBuilder<>(registry, modId);
    }
}
