/*
 * Bounded pool of AtomicRefCounted objects. obtain reuses the most recently freed object, or
 * allocates a new one while fewer than capacity have been made. Each object's release comes back
 * here through recycle. The callback fires only when the free list goes from empty to non-empty,
 * so a caller that got null from obtain knows when to retry.
 */
package com.taobao.taopai.ref;

import java.util.ArrayList;

/**
 * Manage a collection of recyclable objects.
 */
public class ObjectRecycler<T, R extends AtomicRefCounted<T>> implements AtomicRefCounted.Recycler<T> {
	public interface OnObjectRecycledCallback {
		void onObjectRecycled(ObjectRecycler<?, ?> recycler);
	}

	// allocate AtomicRefCounted instances
	public interface Allocator<T, R extends AtomicRefCounted<T>> {
		R allocateObject(AtomicRefCounted.Recycler<T> recycler);
	}

	public final int capacity;
	public int allocatedCount;
	public final Allocator<T, R> allocator;
	public final ArrayList<R> freeList = new ArrayList<>();
	public final OnObjectRecycledCallback callback;

	public ObjectRecycler(int capacity, Allocator<T, R> allocator, OnObjectRecycledCallback callback) {
		this.capacity = capacity;
		this.allocator = allocator;
		this.callback = callback;
	}

	@PassRef
	public synchronized R obtain() {
		if (!freeList.isEmpty()) {
			final int last = freeList.size() - 1;
			final R item = freeList.remove(last);
			// Only objects whose count fell to exactly 0 are kept in the list, so retain brings
			// the count back to 1 before the object is handed out.
			item.retain();
			return item;
		}
		if (allocatedCount < capacity) {
			final R item = allocator.allocateObject(this);
			++allocatedCount;
			return item;
		}
		return null;
	}

	@Override
	public void recycle(AtomicRefCounted<T> object, int refCount) {
		final boolean wasEmpty;
		synchronized (this) {
			if (refCount < 0) {
				return; // discard
			}
			wasEmpty = freeList.isEmpty();
			freeList.add((R) object);
		}
		if (wasEmpty) {
			callback.onObjectRecycled(this);
		}
	}
}
