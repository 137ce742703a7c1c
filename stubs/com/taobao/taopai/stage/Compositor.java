// Stand-in for the media engine's GL compositor (com.taobao.taopai.stage): a renderer, not rebuilt here.
// It hands out its extensions (the camera input, the recorder's source, the vision extension) and draws
// nothing.
package com.taobao.taopai.stage;

import com.microsoft.clarity.ah0.b1;
import com.microsoft.clarity.ah0.t0;
import com.microsoft.clarity.mg0.ImagePlane;
import com.microsoft.clarity.mg0.y;
import com.taobao.tixel.api.android.camera.PreviewReceiver;
import com.taobao.tixel.api.stage.VisionExtension;

import java.util.HashMap;
import java.util.Map;

public class Compositor {
    private final Map<Class<?>, Object> extensions = new HashMap<>();
    private boolean closed;

    public Compositor() {
        extensions.put(b1.class, new b1());
        extensions.put(t0.class, new t0());
        extensions.put(VisionExtension.class, new Vision());
    }

    public <T> T getExtension(Class<T> type) {
        return type.cast(extensions.get(type));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private static class Vision implements VisionExtension, PreviewReceiver {
        @Override
        public void setDeviceOrientation(int deviceOrientation) {
        }

        @Override
        public PreviewReceiver getBufferConsumer() {
            return this;
        }

        @Override
        public void onPreviewConfigure(y descriptor) {
        }

        @Override
        public void onPreviewFrame(ImagePlane<?> plane) {
        }

        @Override
        public void close() {
        }
    }
}
