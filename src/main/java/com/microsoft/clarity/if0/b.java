package com.microsoft.clarity.if0;

/**
 * The video player's settings for one business (its id names it); the player reads the numbered
 * switches and levels below.
 */
public class b {

    public final String businessId;
    public int b_4;
    public boolean c_4;
    public int g_4;
    public int a_5;
    public boolean b_5;
    public int c_5;
    public int d_5;
    public int f_5;
    public boolean a_6;

    public b(String businessId) {
        this.businessId = businessId;
    }
}
