/*
 * Element that shows an image from a Bitmap, a file path or an existing GL texture, with alpha and
 * a ready flag set on the native node. The native node is created with a reference to this object
 * and reports back through handleMessage. handleMessage dispatches time, ready and rendered
 * messages to overridable hooks that do nothing by default.
 */
package com.taobao.taopai.stage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.taobao.taopai.annotation.CalledByNative;

import java.io.File;

public class TextureElement extends Element implements Handler.Callback {
	public static final String TAG3 = "TextureElement";

	public static final int MESSAGE_TIME = 0;
	public static final int MESSAGE_READY = 1;
	public static final int MESSAGE_RENDERED = 2;


	@CalledByNative
	@Override
	public boolean handleMessage(Message message) {
		try {
			switch (message.what) {
				case MESSAGE_TIME:
					// arg1 holds the float's raw IEEE 754 bits, so it is converted with
					// Float.intBitsToFloat rather than cast.
					onTimeChanged(Float.intBitsToFloat(message.arg1));
					break;
				case MESSAGE_READY:
					onReady();
					break;
				case MESSAGE_RENDERED:
					onRendered();
					break;
				default:
					break;
			}
		} catch (Throwable t) {
			// Exceptions from subclass hooks are logged and swallowed, so they never propagate to
			// the caller of handleMessage.
			com.microsoft.clarity.lg0.MediaLog.error(TAG3, "uncaught exception", t);
		}

		return true;
	}


	public void onTimeChanged(float time) {
	}

	public void onReady() {
	}


	public void onRendered() {
	}

	public void setBitmapPath(@Nullable String path) {
		nSetBitmapPath(this.handle, path);
	}

	public void clearBitmap() {
		setBitmap(null);
	}

	public void setBitmap(@Nullable Bitmap bitmap) {
		nSetBitmap(this.handle, bitmap);
	}

	public void setBitmapFile(@Nullable File file) {
		// A null file passes a null path, the same as setBitmapPath(null).
		this.setBitmapPath(null != file ? file.getAbsolutePath() : null);
	}

	public void setAlpha(float alpha) {
		nSetAlpha(handle, alpha);
	}

	public void markReady() {
		nSetReadyState(handle);
	}

	public void setTexture(int textureId, int texTarget, float[] matrix) {
		// awaits is always false here, and setTextureWithFlag exposes it.
		this.setTextureWithFlag(textureId, texTarget, matrix, false);
	}

	public void setTextureWithFlag(int textureId, int texTarget, float[] matrix, boolean awaits) {
		nSetTexture(handle, textureId, texTarget, matrix, awaits);
	}


	@Override
	public long createHandle() {
		return nInitialize(this);
	}

	private static native long nInitialize(TextureElement visible);

	private static native void nSetAlpha(long entityHandle, float alpha);

	private static native void nSetTexture(long entityHandle, int sourceTexName, int sourceTexTarget, float[] texTransform, boolean awaits);

	private static native void nSetBitmap(long entityHandle, Bitmap bitmap);

	private static native void nSetBitmapPath(long entityHandle, String path);

	private static native void nSetReadyState(long entityHandle);
}
