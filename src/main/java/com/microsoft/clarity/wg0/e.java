package com.microsoft.clarity.wg0;

/** One of the scene's drawing kinds that a DrawingVisitor visits (what it holds is in no file). */
public class e {
}
