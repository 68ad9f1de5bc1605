/*
 * Stand-in for Minecraft 1.21.1's class_1747 (block item): an item that links its block, so the
 * block's method_8389 returns it.
 */
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.setItem(this);
    }

    /** Host. */
    public class_2248 block() {
        return this.block;
    }
}
