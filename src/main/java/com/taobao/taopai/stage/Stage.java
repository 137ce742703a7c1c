/*
 * Java front end for a native stage bound to a MessageQueue and an AssetManager. The native side
 * is created with a reference to this object and reports back through handleMessage, which turns
 * message codes into Callback.onRendered or onReady. Scene, size, time, prefetch, renderer and
 * render calls pass straight to native code through nativeHandle. release sets nativeHandle to 0,
 * and finalize only logs a warning if release was never called.
 */
package com.taobao.taopai.stage;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

import com.taobao.taopai.annotation.CalledByNative;
import com.taobao.taopai.jni.MessageQueue;

public class Stage implements Handler.Callback {
	public static final String TAG = "Stage";
	public static final int READY_MESSAGE = 2;

	public static final int RENDERED_MESSAGE = 1;

	public static final int RENDERED_MESSAGE_ID = 1;
	public long nativeHandle;
	public Callback callback;

	/**
	 * Holding the scene keeps it reachable, so its finalizer cannot release the native scene node
	 * while the stage still uses it.
	 */
	public SceneElement scene;


	public Stage(MessageQueue queue, AssetManager assets) {
		nativeHandle = nInitialize(queue.getNativeHandle(), this, assets);
	}

	@CalledByNative
	@Override
	public boolean handleMessage(Message message) {
		try {
			// Unknown codes are ignored, exceptions from the callback are logged rather than
			// propagated, and the message is always reported as handled.
			switch (message.what) {
				case RENDERED_MESSAGE:
					notifyRendered();
					break;
				case READY_MESSAGE:
					notifyReady();
					break;
			}
		} catch (Throwable t) {
			com.microsoft.clarity.lg0.MediaLog.error(TAG, "uncaught exception", t);
		}

		return true;
	}

	public final void notifyReady() {
		if (null != callback) {
			callback.onReady(this);
		}
	}


	public final void notifyRendered() {
		if (null != callback) {
			callback.onRendered(this);
		}
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public boolean isReady() {
		return nIsReady(this.nativeHandle);
	}

	public void setScene(SceneElement scene) {
		this.scene = scene;
		// A null scene throws NullPointerException at getHandle, after the field has already been
		// set.
		nSetScene(nativeHandle, scene.getHandle());
	}

	public void setSize(int width, int height) {
		nSetSize(nativeHandle, width, height);
	}

	public void render(int timeStamp) {
		nRender(nativeHandle, timeStamp);
	}

	public void setTime(float timeStamp) {
		nSetTime(nativeHandle, timeStamp);
	}

	public void prefetch(float timeStamp) {
		nPrefetch(nativeHandle, timeStamp);
	}

	public void setRenderer(int headless) {
		nSetRenderer(nativeHandle, headless);
	}

	public void renderBitmap(byte[] bytes, int offset, int length, int width, int height, int rowStride, int format) {
		nRenderBitmap(this.nativeHandle, bytes, offset, length, width, height, rowStride, format);
	}

	public void release() {
		// Idempotent: a second call sees 0 and returns.
		if (0 == nativeHandle) {
			return;
		}

		nRelease(nativeHandle);

		nativeHandle = 0;
	}

	@Override
	public void finalize() {
		// Does not free the native stage; it only reports that release was skipped.
		if (0 != nativeHandle) {
			com.microsoft.clarity.lg0.MediaLog.warn(TAG, "leaking " + this);
		}
	}

	private static native long nInitialize(long queueHandle, Stage presenter, AssetManager assets);

	private static native void nRelease(long contextHandle);

	private static native void nSetScene(long contextHandle, long sceneHandle);

	private static native void nSetSize(long contextHandle, int width, int height);

	private static native boolean nIsReady(long contextHandle);

	private static native void nRender(long contextHandle, int timeStamp);

	private static native void nSetTime(long contextHandle, float timeStamp);

	private static native void nPrefetch(long contextHandle, float timeStamp);

	private static native void nSetRenderer(long contextHandle, int type);

	private static native void nRenderBitmap(long contextHandle, byte[] bytes, int offset, int length, int width, int height, int rowStride, int colorType);

	public static interface Callback {
		public void onRendered(Stage presenter);

		public void onReady(Stage presenter);
	}
}
