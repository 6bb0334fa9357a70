package com.pelbetor.cordova.plugin.videoroom.video.utils;

import java.util.Arrays;

public class ArrayUtils {

    /** The first array's items followed by the second's. */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
