/*
 * Element backed by a native node whose effect is selected by an integer code passed straight to
 * native code.
 */
package com.taobao.taopai.stage;

public class LegacyEffectElement extends Element {
	@Override
	public long createHandle() {
		return nInitialize();
	}

	public void setEffect(int effect) {
		nSetEffect(handle, effect);
	}

	private static native long nInitialize();

	private static native void nSetEffect(long handle, int effect);
}
