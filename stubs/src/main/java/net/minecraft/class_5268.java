/*
 * Stand-in for Minecraft 1.21.1's class_5268 (server world properties): the wandering trader's id.
 */
package net.minecraft;

import java.util.UUID;

public interface class_5268 {
    void method_18040(UUID id);

    UUID method_35506();
}
