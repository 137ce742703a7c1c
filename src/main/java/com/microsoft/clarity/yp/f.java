package com.microsoft.clarity.yp;

/** The common model of a reply's body that carries no fields the caller reads. */
public class f {
}
