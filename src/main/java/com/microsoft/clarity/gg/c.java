package com.microsoft.clarity.gg;

/**
 * Posted on the event bus when the store's profile was loaded again from the server.
 */
public class c {
}
