package com.microsoft.clarity.ug0;

/** A texture of the engine's GL device. */
public class j0 {
}
