package com.microsoft.clarity.sh0;

/** The media engine's transcoder type. */
public class c {
}
