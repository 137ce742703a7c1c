package com.microsoft.clarity.ah0;

/** A request to the compositor to draw a frame. */
public class g0 {
}
