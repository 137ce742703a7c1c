package com.microsoft.clarity.dn0;

/** A job of the media engine that runs to its end with no result. */
public class a {
}
