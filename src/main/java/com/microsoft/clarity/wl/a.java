package com.microsoft.clarity.wl;

/** An album of the photo picker: its name and how many photos it holds. */
public class a {
    public String name;
    public String count;

    public a(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String a() {
        return name;
    }

    public String b() {
        return count;
    }
}
