package com.microsoft.clarity.hg0;

import android.hardware.Camera;

import java.util.List;

/** Camera v1's modes from the engine's: flash 0 off, 1 on, 2 torch, 3 auto; focus 0 continuous video, 1 continuous picture, 2 auto, 3 fixed. */
public class e {
    /** the camera's flash mode for mode, when the camera offers it; null leaves the camera's own */
    public static String i(int mode, Camera.Parameters parameters) {
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO};
        List<String> supported = parameters.getSupportedFlashModes();
        if (mode < 0 || mode >= modes.length || supported == null || !supported.contains(modes[mode])) {
            return null;
        }
        return modes[mode];
    }

    /** the camera's focus mode for mode; null for one it has not */
    public static String l(int mode) {
        String[] modes = {Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_FIXED};
        return mode < 0 || mode >= modes.length ? null : modes[mode];
    }

    /** the zoom ratios as factors (Camera gives them in hundredths: 100 is 1x) */
    public static float[] u(List<Integer> ratios) {
        float[] factors = new float[ratios == null ? 0 : ratios.size()];
        for (int i = 0; i < factors.length; i++) {
            factors[i] = ratios.get(i) / 100f;
        }
        return factors;
    }
}
