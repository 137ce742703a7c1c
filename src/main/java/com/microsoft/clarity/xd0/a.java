package com.microsoft.clarity.xd0;

/** A screen's loading helper; the developer menu holds a field of it and calls nothing on it. */
public class a {
}
