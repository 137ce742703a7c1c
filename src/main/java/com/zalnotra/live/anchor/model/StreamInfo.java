package com.zalnotra.live.anchor.model;

/**
 * A live room's stream: its status, the URL a PC streams into, and how it is pushed (2 from a PC).
 */
public class StreamInfo {
    public String status;
    public String inputStreamUrl;
    public int inputCodeLevel;
    public int pushMode;
}
