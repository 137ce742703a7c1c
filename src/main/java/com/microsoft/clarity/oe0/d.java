package com.microsoft.clarity.oe0;

/**
 * Stand-in for the PowerMsg SDK's room count message: f_3 the people watching now, b_6 the page
 * views. Its type is 103.
 */
public class d extends PowerMessage {
    public int f_3;
    public long b_6;

    public d() {
        a_9 = 103;
    }
}
