/*
 * Stand-in for Minecraft 1.21.1's class_1309 (living entity): health up to a maximum of 20 and the
 * status effects it has, one instance per effect.
 */
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private static final float MAX_HEALTH = 20.0f;

    private float health = MAX_HEALTH;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_6025(float amount) {
        setHealth(this.health + amount);
    }

    /** Host. */
    public float getHealth() {
        return this.health;
    }

    /** Host: kept between 0 and the maximum. */
    public void setHealth(float health) {
        this.health = Math.max(0.0f, Math.min(MAX_HEALTH, health));
    }

    /** Host: a new instance of an effect replaces the old one. */
    public void addEffect(class_1293 effect) {
        this.effects.put(effect.effect().comp_349(), effect);
    }

    /** Host. */
    public Collection<class_1293> getEffects() {
        return this.effects.values();
    }
}
