/*
 * Array helpers: joining two object arrays, and unboxing an Integer list.
 */
package com.pelbetor.cordova.plugin.videoroom.video.utils;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /** The first array's items followed by the second's. */
    public static <T> T[] concat(T[] first, T[] second) {
        // copyOf keeps first's items and null-pads to the joint length for arraycopy to fill;
        // lengths 2 and 3 give 5.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** The list's values, in order. */
    public static int[] convertIntegers(List<Integer> integers) {
        int[] result = new int[integers.size()];
        for (int i = 0; i < result.length; i++) {
            // Unboxing throws NullPointerException on a null element.
            result[i] = integers.get(i);
        }
        return result;
    }
}
