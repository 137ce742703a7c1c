package com.microsoft.clarity.mg0;

/** A plane of image data from the camera. */
public class u0<T> {
}
