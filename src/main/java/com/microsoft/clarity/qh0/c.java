package com.microsoft.clarity.qh0;

import com.taobao.tixel.api.media.MediaRecorder2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The video recorder. The camera and the encoder are devices that this machine lacks, so this is a
 * plain stand-in that lets the program run: a recording yields the video file that the run gives in
 * the system property {@code camera.recording}, written to the path the recording was started with.
 * State 0 is ready, 1 recording.
 */
public class c extends MediaRecorder2 {
    public static final String RECORDING_PROPERTY = "camera.recording";

    private int state;
    private d info;
    private Object videoSource;

    @Override
    public int getState() {
        return state;
    }

    /** the state */
    public int f() {
        return state;
    }

    /** the completion callback */
    public void g(OnCompletionCallback callback) {
        setCompletionCallback(callback);
    }

    /** the error callback */
    public void h(OnErrorCallback callback) {
        setErrorCallback(callback);
    }

    /** the compositor output that the frames come from */
    public void l(Object source) {
        videoSource = source;
    }

    /** starts a recording into info.a_5 */
    public void m(d info) {
        if (state != 0) {
            throw new IllegalStateException("recorder busy: " + state);
        }
        this.info = info;
        state = 1;
    }

    public void stop() {
        if (state != 1) {
            return;
        }
        state = 0;
        String given = System.getProperty(RECORDING_PROPERTY);
        try {
            if (given == null) {
                throw new IOException("no recording given (" + RECORDING_PROPERTY + ")");
            }
            Files.copy(new File(given).toPath(), new File(info.a_5).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            dispatchError(1, e);
            return;
        }
        dispatchCompletion();
    }

    @Override
    public void close() {
        state = 0;
        videoSource = null;
    }
}
