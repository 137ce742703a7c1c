package com.microsoft.clarity.nl;

/** Options of an image load through b.c; the defaults load the image as it is. */
public class a {
}
