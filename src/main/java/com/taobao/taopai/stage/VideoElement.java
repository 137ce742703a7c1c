/*
 * Element backed by a native video node, given a source file and a time mapping made of an offset
 * and a delta time.
 */
package com.taobao.taopai.stage;

import java.io.File;

public class VideoElement extends Element {
	@Override
	public long createHandle() {
		return nInitialize();
	}

	private static native long nInitialize();

	public void setTimeMapping(float offset, float detlaTime) {
		nSetTimeMapper(handle, offset, detlaTime);
	}

	public void setSourceFile(File file) {
		// A null file passes a null path to native code.
		nSetSourcePath(handle, null != file ? file.getAbsolutePath() : null);
	}

	private static native void nSetSourcePath(long entityHandle, String path);

	private static native void nSetTimeMapper(long handle, float offset, float detlaTime);
}
