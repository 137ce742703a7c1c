package com.taobao.mediaplay;

/**
 * Stand-in for the media player SDK: how the player sits on the screen.
 */
public enum MediaPlayScreenType {
    NORMAL, PORTRAIT_FULL_SCREEN, LANDSCAPE_FULL_SCREEN
}
