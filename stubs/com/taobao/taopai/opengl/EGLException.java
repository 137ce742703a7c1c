package com.taobao.taopai.opengl;

import android.opengl.EGL14;

/** Stand-in for the media engine's EGL failure: an EGL call failed, with EGL's error code. */
public class EGLException extends RuntimeException {
    public EGLException() {
        super("EGL error 0x" + Integer.toHexString(EGL14.eglGetError()));
    }
}
