/*
 * Stand-in for Minecraft 1.21.1's class_1834 (tool materials): the one material the mod's tools
 * share, with the attack damage it adds to every tool made of it.
 */
package net.minecraft;

public enum class_1834 {
    field_8930(3.0f);

    private final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    /** Host. */
    public float attackDamage() {
        return this.attackDamage;
    }
}
