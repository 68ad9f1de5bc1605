/*
 * Stand-in for Minecraft 1.21.1's class_3218 (server world): the loaded entities in spawn order,
 * the server, and the world properties that remember the last wandering trader's id.
 */
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final class_5268 properties = new Properties();

    public class_3218(MinecraftServer server, class_5455 registries, long seed, boolean tradeRebalance) {
        super(registries, seed, tradeRebalance);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return this.server;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : this.entities.values()) {
            if (entity.uuid().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** Host: adds the entity to the world. */
    public void spawn(class_1297 entity) {
        this.entities.put(entity.method_5628(), entity);
    }

    /** Host: the entity with that network id, or null. */
    public class_1297 entity(int id) {
        return this.entities.get(id);
    }

    /** Host. */
    public Collection<class_1297> entities() {
        return this.entities.values();
    }

    /** Host. */
    public class_5268 properties() {
        return this.properties;
    }

    private static final class Properties implements class_5268 {
        private UUID wanderingTraderId;

        @Override
        public void method_18040(UUID id) {
            this.wanderingTraderId = id;
        }

        @Override
        public UUID method_35506() {
            return this.wanderingTraderId;
        }
    }
}
