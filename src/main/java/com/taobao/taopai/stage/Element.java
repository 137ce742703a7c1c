/*
 * Java mirror of a native scene-tree node. Each instance gets its native handle from the
 * subclass's createHandle during construction. It keeps its own doubly linked child list in step
 * with the native tree through appendChild and removeChild. A handle of 0 marks a disposed
 * element, and any call that checks ensureAlive then throws IllegalStateException. release, which
 * finalize also runs, disposes a detached element's whole subtree, children before the node
 * itself.
 */
package com.taobao.taopai.stage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Element {
	public static final String TAG = "Element";

	public long handle;

	public Element parent;
	public Element firstChild;
	public Element lastChild;
	public Element previousSibling;
	public Element nextSibling;

	public Element() {
		// createHandle runs inside Element's constructor, before subclass field initializers, so
		// implementations cannot rely on their own fields being set.
		this.handle = createHandle();
	}

	public abstract long createHandle();

	public void release() {
		// An attached element stays alive, because its parent's subtree disposal covers it.
		if (null != parent) {
			com.microsoft.clarity.lg0.MediaLog.warn(TAG, "attempting to release an attached Element");
			return;
		}
		// Already disposed: a second release, or finalize after release, does nothing.
		if (0 == handle) {
			return;
		}
		disposeAll();
	}

	private void disposeAll() {
		disposeChildren();
		disposeNative();
	}

	private void disposeNative() {
		nDispose(handle);
		this.handle = 0;
	}

	@Override
	public void finalize() {
		release();
	}

	/**
	 * Walks children from last to first, disposing each subtree recursively. The Java links stay
	 * as they are, and only the handles drop to 0.
	 */
	public final void disposeChildren() {
		Element child = lastChild;
		while (null != child) {
			child.disposeAll();
			child = child.previousSibling;
		}
	}

	public final void ensureAlive() {
		if (0 == this.handle) {
			throw new IllegalStateException();
		}
	}

	public long getHandle() {
		return handle;
	}

	@Nullable
	public Element getFirstChild() {
		return firstChild;
	}

	@Nullable
	public Element getLastChild() {
		return lastChild;
	}

	public Element getNextSibling() {
		return nextSibling;
	}

	public Element getPreviousSibling() {
		return previousSibling;
	}

	public Element getParent() {
		return parent;
	}

	public final void appendChild(@NonNull Element element) {
		ensureAlive();
		element.ensureAlive();
		// Detaches the element from any current parent first, including this one, so re-appending
		// an existing child moves it to the end.
		if (null != element.parent) {
			element.parent.removeChild(element);
		}
		nAppendChild(handle, element.handle);
		if (null == firstChild) {
			firstChild = element;
			lastChild = element;
		} else {
			// originalLast -> NEW
			final Element originalLast = lastChild;
			originalLast.nextSibling = element;
			// NEW -> originalLast
			element.previousSibling = originalLast;
			// NEW is last.
			lastChild = element;
		}
		element.parent = this;
	}

	public final void removeChild(@NonNull Element element) {
		ensureAlive();
		element.ensureAlive();
		if (this != element.parent) {
			throw new IllegalArgumentException("the element is not a child");
		}
		nRemoveChild(handle, element.handle);
		// Unlinks the element from its neighbours, then fixes firstChild and lastChild. Removing
		// the only child leaves both null.
		final Element prev = element.previousSibling;
		final Element next = element.nextSibling;
		if (null != prev) {
			prev.nextSibling = next;
		}
		if (null != next) {
			next.previousSibling = prev;
		}
		if (element == firstChild) {
			firstChild = next;
			if (null != firstChild) {
				firstChild.previousSibling = null;
			}
		}
		if (element == lastChild) {
			lastChild = prev;
			if (null != lastChild) {
				lastChild.nextSibling = null;
			}
		}
		// Clears the element's own links so it can be appended elsewhere without stale siblings.
		element.parent = null;
		element.nextSibling = null;
		element.previousSibling = null;
	}

	public void setVisible(boolean visible) {
		ensureAlive();
		nSetVisible(handle, visible);
	}

	public void setSize(float width, float height) {
		ensureAlive();
		nSetWidth(handle, width);
		nSetHeight(handle, height);
	}

	public void setPosition(float x, float y) {
		ensureAlive();
		nSetX(handle, x);
		nSetY(handle, y);
	}

	public void setInPoint(float value) {
		ensureAlive();
		nSetInPoint(handle, value);
	}

	public void setOutPoint(float value) {
		ensureAlive();
		nSetOutPoint(handle, value);
	}

	private static native void nAppendChild(long parentHandle, long childHandle);

	private static native void nDispose(long handle);

	private static native void nRemoveChild(long parentHandle, long childHandle);

	private static native void nSetVisible(long handle, boolean value);

	private static native void nSetWidth(long handle, float value);

	private static native void nSetHeight(long handle, float value);

	private static native void nSetX(long handle, float value);

	private static native void nSetY(long handle, float value);

	private static native void nSetInPoint(long handle, float value);

	private static native void nSetOutPoint(long handle, float value);
}
