package com.microsoft.clarity.qh0;

/** The media engine's player type; playback here goes through the video SDK's player. */
public class a {
}
