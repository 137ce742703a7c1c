// Stand-in for the media engine's camera configuration (com.taobao.taopai.camera.v1): what camera v1 applies to the
// camera's parameters (sizes as {width, height}, fps range as {min, max} in thousandths, the flash and focus modes of
// com.microsoft.clarity.hg0.e). A builder starts from the camera's information.
package com.taobao.taopai.camera.v1;

import com.microsoft.clarity.hg0.d;

public class CameraConfig {
    public int[] previewSize;
    public int[] previewFpsRange;
    public int[] pictureSize;
    public int previewFormat;
    public int pictureFormat;
    public int zoom;
    public int flashMode;
    public int focusMode;
    public int displayOrientation;
    public boolean videoStabilization;
    public boolean recordingHint;

    public static class ConfigBuilder {
        public final d cameraInfo;

        public ConfigBuilder(d cameraInfo) {
            this.cameraInfo = cameraInfo;
        }
    }
}
