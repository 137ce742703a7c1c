package com.microsoft.clarity.je0;

/**
 * The message kit's router: keeps the callback registry that data arriving on the channel goes to.
 */
public class b {
    public static Object registry;

    public static void b(Object callbackRegistry) {
        registry = callbackRegistry;
    }
}
