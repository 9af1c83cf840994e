package com.appbrain.core;

import java.util.Random;

/**
 * Utility class using a common Random.
 */
public final class RandomUtil {
    /**
     * One instance shared by all callers; java.util.Random may be used from several threads.
     */
    private static final Random random = new Random();
    
    /**
     * Gets a random integer between 0 (inclusive) and upperBound (exclusive).
     */
    public static int randomInt(int upperBound) {
        // upperBound must be positive, otherwise nextInt throws IllegalArgumentException.
        return random.nextInt(upperBound);
    }

    /**
     * Gets a random boolean value.
     */
    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

}
