/*
 * Stand-in for Minecraft 1.21.1's class_6880 (registry entry) and its class_6883 (a reference to a
 * registered value under its key).
 */
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return this.value;
        }

        @Override
        public String toString() {
            return this.key.toString();
        }
    }
}
