package com.zalnotra.android.videosdk.rpc.model;

import java.io.Serializable;

/** A video's details as the video info service returns them, kept in the cache by video id. */
public class VideoInfo implements Serializable {
}
