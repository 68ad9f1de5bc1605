/*
 * Stand-in for Minecraft 1.21.1's class_2248 (block). method_8389 gives the block item made for it.
 */
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1792 method_8389() {
        return this.item;
    }

    /** Host: called by the block item made for this block. */
    void setItem(class_1792 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
