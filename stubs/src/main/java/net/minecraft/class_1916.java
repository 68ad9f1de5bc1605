/*
 * Stand-in for Minecraft 1.21.1's class_1916 (a merchant's offer list).
 */
package net.minecraft;

import java.util.ArrayList;

public class class_1916 extends ArrayList<class_1914> {
}
