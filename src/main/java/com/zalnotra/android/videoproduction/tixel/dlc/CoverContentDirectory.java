/*
 * Holds one video's duration and path, set together by setVideoParams and read back through the
 * two getters.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

public class CoverContentDirectory {
    private long videoDuration;
    private String path;

    public void setVideoParams(long duration, String videoPath){
        videoDuration = duration;
        path = videoPath;
    }

    public String getPath() {
        return path;
    }

    public long getVideoDuration() {
        return videoDuration;
    }
}
