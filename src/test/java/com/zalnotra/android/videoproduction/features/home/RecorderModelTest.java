package com.zalnotra.android.videoproduction.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.microsoft.clarity.qh0.c;
import com.microsoft.clarity.qh0.d;
import com.taobao.taopai.business.project.Project;
import com.taobao.tixel.api.android.media.AudioCaptureDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recorder's output size for each aspect ratio, fitted in the camera preview. */
@RunWith(RobolectricTestRunner.class)
public class RecorderModelTest {

    private static final float[] IDENTITY = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    @Test
    public void fitsEachAspectRatioInThePreview() {
        c recorder = new c();
        RecorderModel model = new RecorderModel(RuntimeEnvironment.getApplication(), new AudioCaptureDevice(), new Project(), recorder);

        // a 1920x1080 sensor frame turned 90 degrees is shown 1080x1920
        model.setInputVideo(1920, 1080, 90, IDENTITY);
        assertEquals(1080, model.getPreviewDisplayWidth());
        assertEquals(1080, model.getVideoOutputWidth());
        assertEquals(1920, model.getVideoOutputHeight());

        model.setVideoAspectRatioMode(2);
        model.setInputVideo(1080, 1920, 0, IDENTITY);
        assertEquals(1080, model.getViewfinderWidth());
        assertEquals(606, model.getViewfinderHeight());

        model.setVideoAspectRatioMode(1);
        model.setInputVideo(1080, 1920, 0, IDENTITY);
        assertEquals(1080, model.getVideoOutputHeight());

        d info = model.newRecorderCreateInfo();
        assertEquals(1080, info.b);
        assertEquals(44100, info.e);
        assertTrue(model.beforeStartRecord());
        recorder.m(info);
        assertTrue(model.isRecording());
        assertFalse(model.beforeStartRecord());
    }
}
