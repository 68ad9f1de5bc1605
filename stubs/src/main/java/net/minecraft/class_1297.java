/*
 * Stand-in for Minecraft 1.21.1's class_1297 (entity): type, world, a network id, a UUID, a
 * position and a random source seeded from the world's.
 */
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = nextId++;
    private final class_5819 random;
    private final UUID uuid;
    private double x;
    private double y;
    private double z;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.random = class_5819.create(world.random().nextLong());
        this.uuid = new UUID(this.random.nextLong(), this.random.nextLong());
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public class_1299<?> method_5864() {
        return this.type;
    }

    public int method_5628() {
        return this.id;
    }

    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(this.type);
        return class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }

    public int method_31477() {
        return (int) Math.floor(this.x);
    }

    public int method_31478() {
        return (int) Math.floor(this.y);
    }

    public int method_31479() {
        return (int) Math.floor(this.z);
    }

    public class_5819 method_59922() {
        return this.random;
    }

    /** Host. */
    public UUID uuid() {
        return this.uuid;
    }

    /** Host. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Host. */
    public double getX() {
        return this.x;
    }

    /** Host. */
    public double getY() {
        return this.y;
    }

    /** Host. */
    public double getZ() {
        return this.z;
    }

    @Override
    public String toString() {
        return "entity " + this.id + " " + class_7923.field_41177.method_10221(this.type);
    }
}
