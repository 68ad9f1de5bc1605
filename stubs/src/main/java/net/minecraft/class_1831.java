/*
 * Stand-in for Minecraft 1.21.1's class_1831 (tool item): an item made of a tool material. Its
 * attack damage modifier is the number given plus the material's attack damage; its attack speed
 * modifier is the speed given.
 */
package net.minecraft;

import java.util.List;

public class class_1831 extends class_1792 {
    private final class_1834 material;
    private final String kind;

    public class_1831(class_1834 material, String kind, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.kind = kind;
    }

    /** Host. */
    public class_1834 material() {
        return this.material;
    }

    /** Host: sword, pickaxe, axe, hoe or shovel. */
    public String kind() {
        return this.kind;
    }

    static class_9285 modifiers(class_1834 material, float attackDamage, float attackSpeed) {
        return new class_9285(List.of(
                new class_9285.Entry("attack_damage", attackDamage + material.attackDamage()),
                new class_9285.Entry("attack_speed", attackSpeed)));
    }
}
