package com.microsoft.clarity.mx;

/** A chat screen's message listener, registered with com.microsoft.clarity.lx.a while it shows. */
public class b {
}
