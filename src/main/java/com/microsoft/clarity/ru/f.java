package com.microsoft.clarity.ru;

/**
 * Live event posted on the live event bus (a) when the anchor's rooms change; lists reload on it.
 */
public class f {
}
