package com.taobao.mediaplay.player;

/**
 * Stand-in for the media player SDK: how the picture fits the player's view.
 */
public enum MediaAspectRatio {
    DW_FIT_CENTER, DW_CENTER_CROP, DW_FIT_X_Y
}
