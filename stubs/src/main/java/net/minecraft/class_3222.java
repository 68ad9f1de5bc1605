/*
 * Stand-in for Minecraft 1.21.1's class_3222 (server player): a living entity with an inventory
 * that prints the chat it receives.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1309 {
    /** Host: the stacks the player holds. */
    public final List<class_1799> inventory = new ArrayList<>();

    public class_3222(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat to " + method_5477().getString() + "] " + message.getString());
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470("Player");
    }
}
