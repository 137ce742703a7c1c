package com.zalnotra.android.videoproduction.tixel.android.databinding;

import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;

import java.util.AbstractList;

/**
 * The change notices of a list kept elsewhere: its owner changes that list and tells this one what
 * changed, and this one tells its callbacks (an adapter's AdapterListChangedCallback, which reads
 * the owner's list). It holds no items itself.
 */
public class DelegateObservableList<T> extends AbstractList<T> implements ObservableList<T> {

    private final ListChangeRegistry registry = new ListChangeRegistry();

    @Override
    public T get(int index) {
        throw new IndexOutOfBoundsException("items are read from the owner's list");
    }

    @Override
    public int size() {
        return 0;
    }

    public void notifyAdd(int position, int count) {
        registry.notifyInserted(this, position, count);
    }

    public void notifyChanged() {
        registry.notifyChanged(this);
    }

    public void notifyChanged(int position) {
        registry.notifyChanged(this, position, 1);
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback callback) {
        registry.remove(callback);
    }
}
