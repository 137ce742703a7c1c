package com.microsoft.clarity.uh0;

/** The media engine's session type. */
public class a {
}
