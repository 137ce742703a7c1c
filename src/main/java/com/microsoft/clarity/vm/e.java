package com.microsoft.clarity.vm;

/**
 * The photo editor's seek bar values (0 to 1000, 500 unchanged): a, c and e give the shown value
 * (-100 to 100) of brightness, contrast and saturation; b, d and f the filter's value.
 */
public class e {

    private static int shown(float progress) {
        return Math.round((progress - 500) / 5);
    }

    public static int a(float progress) {
        return shown(progress);
    }

    /** Brightness -0.5 to 0.5. */
    public static float b(float progress) {
        return (progress - 500) / 1000;
    }

    public static int c(float progress) {
        return shown(progress);
    }

    /** Contrast 0.5 to 1.5. */
    public static float d(float progress) {
        return 1 + (progress - 500) / 1000;
    }

    public static int e(float progress) {
        return shown(progress);
    }

    /** Saturation 0 to 2. */
    public static float f(float progress) {
        return progress / 500;
    }
}
