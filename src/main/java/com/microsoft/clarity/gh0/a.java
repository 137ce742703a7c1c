package com.microsoft.clarity.gh0;

/** Sizes given as {width, height}. */
public class a {
    /** the index of size in sizes, or -1 */
    public static int b(int[][] sizes, int[] size) {
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i][0] == size[0] && sizes[i][1] == size[1]) {
                return i;
            }
        }
        return -1;
    }
}
