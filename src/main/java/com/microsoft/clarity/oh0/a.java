package com.microsoft.clarity.oh0;

/** What a thumbnail is asked for. */
public class a {
}
