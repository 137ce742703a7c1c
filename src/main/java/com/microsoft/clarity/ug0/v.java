package com.microsoft.clarity.ug0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * The media engine's GL device. The GPU is a device this machine lacks and the renderer is not
 * rebuilt: the device gives command queues, each running its commands in order on a thread of its
 * own, and outputs on the surfaces it is given.
 */
public class v {
    public final int version;
    private final List<d> queues = new ArrayList<>();

    v(int version) {
        this.version = version;
    }

    /** a command queue */
    public d f(int flags) {
        d queue = new d(this);
        queues.add(queue);
        return queue;
    }

    /** an output on the surface */
    public e0 b(Surface surface) {
        return new e0(surface);
    }

    public void close() {
        for (d queue : queues) {
            queue.quit();
        }
        queues.clear();
    }
}
