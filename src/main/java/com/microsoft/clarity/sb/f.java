package com.microsoft.clarity.sb;

/**
 * The container bus's subscriber index; it lists none, so subscribers are found by their marks.
 */
public class f {
}
