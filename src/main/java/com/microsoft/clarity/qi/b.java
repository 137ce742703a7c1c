package com.microsoft.clarity.qi;

/**
 * Posted on the event bus when the store's name or logo changed, so the store header shows them again.
 */
public class b {
}
