package com.microsoft.clarity.qh0;

/** The media engine's exporter type. */
public class b {
}
