package com.microsoft.clarity.ah0;

import android.content.Context;

import com.microsoft.clarity.ug0.d;
import com.microsoft.clarity.ug0.v;
import com.taobao.taopai.mediafw.TextureOutputLink;

/**
 * What the compositor gives its extensions: its GL command queue, context and device, its size, and
 * the link its frames go out on.
 */
public class q {
    private final Context context;
    private final d queue;
    private TextureOutputLink frameOutput;
    private int width;
    private int height;
    private int frameRequests;

    public q(Context context, d queue) {
        this.context = context;
        this.queue = queue;
    }

    /** the GL device */
    public v a() {
        return queue.g();
    }

    /** the GL command queue */
    public d b() {
        return queue;
    }

    public Context c() {
        return context;
    }

    /** asks for a frame to be drawn */
    public void h(g0 request) {
        frameRequests++;
    }

    /** sets the compositor's size */
    public void i(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** the link the compositor's frames go out on; null takes it back */
    public void j(TextureOutputLink frameOutput) {
        this.frameOutput = frameOutput;
    }
}
