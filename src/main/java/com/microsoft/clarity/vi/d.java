package com.microsoft.clarity.vi;

/** A skin listener: c() when the festival skin is on, d() when the default skin applies. */
public abstract class d {

    public abstract void c();

    public abstract void d();
}
