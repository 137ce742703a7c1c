package com.microsoft.clarity.rg0;

/** A sample buffer of the media pipeline: a buffer of type T that the ports pass along and recycle. */
public class b<T> {
}
