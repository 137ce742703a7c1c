/*
 * Adapts a Cursor with an _id column to a RecyclerView, using that column for stable ids. init and
 * swapCursor keep cursor, dataValid and idColumnIndex in step and move both observers from the old
 * cursor to the new one. While dataValid is false or no cursor is set, the count is zero, ids are
 * zero and getItem returns null. The data-set observer toggles dataValid and refreshes the list;
 * the content observer only forwards to onContentChanged, an empty hook for subclasses.
 */
package com.global.seller.center.middleware.ui.view.recyclerview;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.FilterQueryProvider;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public boolean dataValid;
    public int idColumnIndex;
    public Cursor cursor;
    public Context context;

    public DataSetObserver dataSetObserver;

    public CursorContentObserver contentObserver;



    public FilterQueryProvider filterQueryProvider;


    public BaseRecyclerCursorAdapter(Context context, Cursor c) {
        // Always passes the register flag, so both observers exist; new Handler() inside
        // CursorContentObserver needs a Looper on the constructing thread.
        init(context, c, BaseRecyclerCursorAdapter.REGISTER_CONTENT_OBSERVER_FLAG);
    }



    /**
     * Unlike swapCursor, this closes the replaced cursor; passing the current cursor closes
     * nothing, because swapCursor then returns null.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    /**
     * 初始化数据
     */
    public void init(Context context, Cursor c, int flags) {
        final boolean cursorPresent = c != null;
        cursor = c;
        dataValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column.
        idColumnIndex = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;
        if ((flags & REGISTER_CONTENT_OBSERVER_FLAG) == REGISTER_CONTENT_OBSERVER_FLAG) {
            contentObserver = new CursorContentObserver();
            dataSetObserver = new CursorDataSetObserver();
        } else {
            contentObserver = null;
            dataSetObserver = null;
        }

        if (cursorPresent) {
            if (contentObserver != null) {
                c.registerContentObserver(contentObserver);
            }
            if (dataSetObserver != null) {
                c.registerDataSetObserver(dataSetObserver);
            }
        }

        // Stable ids depend on getItemId returning the _id value of each row.
        setHasStableIds(true);
    }

    public Cursor swapCursor(Cursor newCursor) {
        // Returns the previous cursor unclosed for the caller to own; passing the same cursor
        // returns null and changes nothing.
        if (newCursor == cursor) {
            return null;
        }

        Cursor oldCursor = cursor;
        if (oldCursor != null) {
            if (contentObserver != null) oldCursor.unregisterContentObserver(contentObserver);
            if (dataSetObserver != null) oldCursor.unregisterDataSetObserver(dataSetObserver);
        }

        cursor = newCursor;
        if (newCursor != null) {
            if (contentObserver != null) newCursor.registerContentObserver(contentObserver);
            if (dataSetObserver != null) newCursor.registerDataSetObserver(dataSetObserver);

            idColumnIndex = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            idColumnIndex = -1;
            dataValid = false;
            notifyDataSetChanged();
        }

        return oldCursor;
    }

    /**
     * Moves the shared cursor and returns it, so its values must be read before anything else
     * moves it.
     */
    public Object getItem(int position) {
        if (dataValid && cursor != null) {
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns zero when the data is invalid or the row cannot be reached.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumnIndex);
        } else {
            return 0;
        }
    }

    public abstract void bindView(VH vh, Cursor cursor);


    public Cursor getCursor() {
        return cursor;
    }

    public void onContentChanged() {}

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindView(holder, cursor);
    }

    public class CursorDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // Marks the data invalid, so getItemCount reports zero until onChanged.
            dataValid = false;
            notifyDataSetChanged();
        }


    }

    public class CursorContentObserver extends ContentObserver {

        public CursorContentObserver() {
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    /**
     * Bit that init tests to decide whether to create the observers.
     */
    public static final int REGISTER_CONTENT_OBSERVER_FLAG = 0x2;
}
