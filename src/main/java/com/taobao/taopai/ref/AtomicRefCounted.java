/*
 * Pairs a value with an atomic reference count and hands the instance to its Recycler once a
 * release brings the count to zero or below, while get exposes the value as a Provider. Example:
 * start at 1, retain to 2, two releases reach 0 and call recycle(this, 0), and one more release
 * gives recycle(this, -1).
 */
package com.taobao.taopai.ref;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

public class AtomicRefCounted<T> implements Provider<T> {
	public interface Recycler<T> {
		public void recycle(AtomicRefCounted<T> object, int refCount);
	}

	public final T value;
	public final Recycler<T> recycler;
	public final AtomicInteger refCount;

	public AtomicRefCounted(T value, Recycler<T> recycler) {
		this(value, recycler, 1);
	}

	public AtomicRefCounted(T value, Recycler<T> recycler, int initialRefCount) {
		this.value = value;
		this.recycler = recycler;
		this.refCount = new AtomicInteger(initialRefCount);
	}

	public final AtomicRefCounted<T> retain() {
		refCount.incrementAndGet();
		return this;
	}

	public final void release() {
		final int rc = refCount.decrementAndGet();
		if (rc <= 0) {
			recycler.recycle(this, rc);
		}
	}

	public final int getRefCount() {
		return refCount.get();
	}

	@Override
	public final T get() {
		return value;
	}
}
