package com.microsoft.clarity.in0;

import io.reactivex.exceptions.Exceptions;

/**
 * Error hook of the reactive helpers: b(error) lets a fatal error (out of memory, linkage ...)
 * through and leaves the others to the caller.
 */
public class a {

    public static void b(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
