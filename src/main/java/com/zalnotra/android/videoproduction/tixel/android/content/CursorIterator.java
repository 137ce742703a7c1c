package com.zalnotra.android.videoproduction.tixel.android.content;

import android.database.Cursor;

import com.taobao.tixel.api.function.Function;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The rows of a cursor, each made an item by the mapper. */
public class CursorIterator<T> implements Iterator<T> {
    private final Cursor cursor;
    private final Function<Cursor, T> mapper;

    public CursorIterator(Cursor cursor, Function<Cursor, T> mapper) {
        this.cursor = cursor;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return !cursor.isClosed() && cursor.getCount() > cursor.getPosition() + 1;
    }

    @Override
    public T next() {
        if (!cursor.moveToNext()) {
            throw new NoSuchElementException();
        }
        return mapper.apply(cursor);
    }
}
