/*
 * Stand-in for Minecraft 1.21.1's class_5819 (random source), backed by java.util.Random.
 */
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    int method_43048(int bound);

    /** Host. */
    float nextFloat();

    /** Host. */
    long nextLong();

    /** Host: a random source with the given seed. */
    static class_5819 create(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public long nextLong() {
                return random.nextLong();
            }
        };
    }
}
