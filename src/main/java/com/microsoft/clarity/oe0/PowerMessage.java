package com.microsoft.clarity.oe0;

/**
 * Stand-in for the PowerMsg SDK's message: a_9 its type, a_7 its data, c_4 the topic (room), d_3 the
 * business type (108 live, 109 the hub), d_4 and b_4 the sender's nick and user id, a_8 the users it
 * is meant for, a_4 when it was sent, c its quality of service. Its field names are the keys of the
 * message's JSON, read and written by fastjson.
 */
public class PowerMessage {
    public int a_9;
    public byte[] a_7;
    public String[] a_8;
    public long a_4;
    public String c_4;
    public int d_3;
    public String d_4;
    public String b_4;
    public int c;
}
