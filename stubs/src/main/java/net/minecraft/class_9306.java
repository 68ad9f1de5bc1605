/*
 * Stand-in for Minecraft 1.21.1's class_9306 (an item a trade asks for): item, count, a test on the
 * stack's components (any stack here) and the stack itself.
 */
package net.minecraft;

import java.util.function.Predicate;

public record class_9306(class_6880<class_1792> comp_2424, int comp_2425, Predicate<class_1799> comp_2426, class_1799 comp_2427) {
    private static final Predicate<class_1799> ANY = stack -> true;

    public class_9306(class_6880<class_1792> item, int count, Predicate<class_1799> components) {
        this(item, count, components, new class_1799(item.comp_349(), count));
    }

    public class_9306(class_1935 item, int count) {
        this(entry(item.method_8389()), count, ANY);
    }

    private static class_6880<class_1792> entry(class_1792 item) {
        return () -> item;
    }

    @Override
    public String toString() {
        return this.comp_2427.toString();
    }
}
