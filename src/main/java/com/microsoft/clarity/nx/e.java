package com.microsoft.clarity.nx;

/** The chat pushes opened: a() counts one more, when a push's tap has been handed to the chat page. */
public class e {
    public static int opened;

    public static void a() {
        opened++;
    }
}
