package com.microsoft.clarity.mg0;

import android.view.Surface;

import com.microsoft.clarity.ng0.f;
import com.microsoft.clarity.sg0.h;

/** The media engine's video player: the player of ng0.f drawing on a surface, under its own names. */
public class t0 extends f {

    /** the configuration */
    public void g0(h config) {
        O(config);
    }

    /** the file to play */
    public void d0(String path) {
        N(path);
    }

    /** the surface to draw on; null draws nowhere */
    public void f0(Surface surface) {
        player.setSurface(surface);
    }

    /** the position, ms */
    public int J() {
        return A();
    }

    /** the playback rate */
    public float K() {
        return B();
    }

    /** sets the playback rate */
    public void b0(float rate) {
        M(rate);
    }
}
