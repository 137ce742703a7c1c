/*
 * SparseArray of Parcelable values that writes its entries to a Parcel as a size, then a key
 * array, then a value array. Its CREATOR rebuilds the array by reading those three items back in
 * the same order.
 */
package com.global.seller.center.middleware.core.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link SparseArray} which supports {@code Parcelable} values and {@code keys}.
 */
public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

    /**
     * As a ClassLoaderCreator, the parcel machinery can pass a class loader for the values. The
     * plain overload passes null, which falls back to the default loader.
     */
    public static final Creator<ParcelableSparseArray> CREATOR = new ClassLoaderCreator<ParcelableSparseArray>() {
        @NonNull
        @Override
        public ParcelableSparseArray createFromParcel(@NonNull Parcel source, ClassLoader loader) {
            return new ParcelableSparseArray(source, loader);
        }

        @Nullable
        @Override
        public ParcelableSparseArray createFromParcel(@NonNull Parcel source) {
            return new ParcelableSparseArray(source, null);
        }

        @Override
        @NonNull
        public ParcelableSparseArray[] newArray(int size) {
            return new ParcelableSparseArray[size];
        }
    };

    /**
     * Creates a new ParcelableSparseArray.
     */
    public ParcelableSparseArray() {
        // empty
    }

    public ParcelableSparseArray(@NonNull Parcel source, @Nullable ClassLoader loader) {
        // The read order must match writeToParcel exactly: size, keys, then values.
        int size = source.readInt();
        int[] keys = new int[size];
        // The array must have exactly the written length; size is read first for this reason.
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        for (int i = 0; i < size; i++) {
            // put keeps keys sorted, so entries come back in key order whatever order they were
            // written in.
            put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        final int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        // Index order from keyAt is ascending key order, so keys[i] and values[i] always belong to
        // the same entry.
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }
}
