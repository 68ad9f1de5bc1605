/*
 * Stand-in for Minecraft 1.21.1's class_4604 (view frustum). The stand-in draws nothing, so its
 * frustum holds no bounds.
 */
package net.minecraft;

public class class_4604 {
}
