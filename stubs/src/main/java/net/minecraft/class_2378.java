/*
 * Stand-in for Minecraft 1.21.1's class_2378 (registry): values stored by id in registration
 * order. As in the game, an id or a value can be registered only once.
 */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id) || registry.ids.containsKey(entry)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' or value to registry " + registry.key.value());
        }
        registry.byId.put(id, new class_6880.class_6883<>(new class_5321<>(registry.key.value(), id), entry));
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return this.ids.get(entry);
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(this.byId.get(key.value()));
    }

    /** Host: the registry's own key. */
    public class_5321<? extends class_2378<T>> key() {
        return this.key;
    }

    /** Host: the value under an id, or null. */
    public T get(class_2960 id) {
        class_6880.class_6883<T> entry = this.byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    /** Host: the ids in registration order. */
    public Iterable<class_2960> ids() {
        return this.byId.keySet();
    }
}
