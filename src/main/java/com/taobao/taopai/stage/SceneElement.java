/*
 * Element backed by a native scene node, the root that Stage.setScene hands to the stage.
 */
package com.taobao.taopai.stage;

public class SceneElement extends Element {
	@Override
	public long createHandle() {
		return nInitialize();
	}


	@Deprecated
	public void addChild(Element element) {
		appendChild(element);
	}

	private static native long nInitialize();
}
