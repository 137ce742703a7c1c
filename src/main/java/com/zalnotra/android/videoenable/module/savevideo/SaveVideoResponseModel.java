package com.zalnotra.android.videoenable.module.savevideo;

/** The media center's answer to a save: the saved video's id, or failure. */
public class SaveVideoResponseModel {
    public boolean failure;
    public String videoId;
}
