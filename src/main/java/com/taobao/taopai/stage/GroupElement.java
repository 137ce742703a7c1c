/*
 * Element that groups children under a native group node. removeAll detaches children from last to
 * first until none remain, and leaves them undisposed.
 */
package com.taobao.taopai.stage;

public class GroupElement extends Element {
	@Override
	public long createHandle() {
		return nInitialize();
	}

	@Deprecated
	public void addChild(Element element) {
		appendChild(element);
	}

	public void removeAll() {
		Element element = this.getLastChild();
		while(null!=element){
			removeChild(element);
			element = getLastChild();
		}
	}

	private static native long nInitialize();
}
