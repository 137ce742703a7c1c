package com.microsoft.clarity.xl0;

/** Listener that takes the original mtop reply rather than a parsed bean. */
public interface b extends a {
}
