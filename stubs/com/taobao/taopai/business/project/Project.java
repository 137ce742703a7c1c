// Stand-in for the media engine's project (com.taobao.taopai.business.project): the size and audio
// rate of the video being made.
package com.taobao.taopai.business.project;

public class Project {
    private int width = 540;
    private int height = 960;
    private int audioSampleRate = 44100;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }
}
