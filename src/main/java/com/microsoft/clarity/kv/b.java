package com.microsoft.clarity.kv;

/**
 * The live message channel's settings: the business types of the live rooms (108) and of the
 * anchor's monitor (109).
 */
public class b {
    public int primaryType = 108;
    public int monitorType = 109;
}
