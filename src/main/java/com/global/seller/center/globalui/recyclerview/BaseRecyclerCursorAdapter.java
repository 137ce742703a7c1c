package com.global.seller.center.globalui.recyclerview;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.FilterQueryProvider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.Adapter backed by a Cursor.
 */
public abstract class BaseRecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<VH> {

    /**
     * If set the adapter will register a content observer on the cursor and will call
     * {@link #onContentChanged()} when a notification comes in.  Be careful when
     * using this flag: you will need to unset the current Cursor from the adapter
     * to avoid leaks due to its registered observers. */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 2;

    /**
     * False when there is no cursor or after the cursor reports invalidation; item count then
     * reads 0 and every item id reads 0.
     */
    public boolean dataValid;
    /**
     * Index of the "_id" column in the current cursor, or -1 when there is no cursor.
     */
    public int rowIdColumn;
    public Cursor cursor;
    public Context context;
    public CursorContentObserver contentObserver;
    public DataSetObserver changeObserver;
    public FilterQueryProvider filterQueryProvider;

    public BaseRecyclerCursorAdapter(Context context, Cursor cursor) {
        // This constructor always registers both observers, so the cursor must later be swapped
        // out or changed to drop them.
        init(context, cursor, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    /**
     * Change the underlying cursor to a new cursor. If there is an existing cursor it will be
     * closed.
     *
     * @param cursor The new cursor to be used
     */
    public void changeCursor(Cursor cursor) {
        // The old cursor is closed only when swapCursor returns it. Passing the current instance
        // returns null, so the cursor still in use stays open.
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Converts the cursor into a CharSequence. Subclasses should override this
     * method to convert their results. The default implementation returns an
     * empty String for null values or the default String representation of
     * the value.
     *
     * @param cursor the cursor to convert to a CharSequence
     *
     * @return a CharSequence representing the value
     */
    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    /**
     * 初始化某些属性值
     * @param context 上下文环境
     * @param cursor  游标
     * @param flags   标志位
     */
    public void init(Context context, Cursor cursor, int flags) {
        boolean cursorPresent = cursor != null;
        this.cursor = cursor;
        dataValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow throws IllegalArgumentException when there is no "_id" column, so
        // every cursor given here must have one.
        rowIdColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            contentObserver = new CursorContentObserver();
            changeObserver = new CursorChangeObserver();
        } else {
            contentObserver = null;
            changeObserver = null;
        }

        if (cursorPresent) {
            if (contentObserver != null) {
                cursor.registerContentObserver(contentObserver);
            }
            if (changeObserver != null) {
                cursor.registerDataSetObserver(changeObserver);
            }
        }
        // Stable ids come from the "_id" column through getItemId.
        setHasStableIds(true);
    }

    /**
     * Swap in a new Cursor, returning the old Cursor.  Unlike
     * {@link #changeCursor(Cursor)}, the returned old Cursor is <em>not</em>
     * closed.
     *
     * @param newCursor The new cursor to be used.
     *
     * @return Returns the previously set Cursor, or null if there was not one.
     * If the given new Cursor is the same instance is the previously set
     * Cursor, null is also returned.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // For the same instance nothing is re-registered and no change is notified. The null
        // return keeps changeCursor from closing a cursor that is still in use.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        // The observers are unregistered first so that notifications from the old cursor no longer
        // reach this adapter.
        if (oldCursor != null) {
            if (contentObserver != null) {
                oldCursor.unregisterContentObserver(contentObserver);
            }
            if (changeObserver != null) {
                oldCursor.unregisterDataSetObserver(changeObserver);
            }
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (contentObserver != null) {
                newCursor.registerContentObserver(contentObserver);
            }
            if (changeObserver != null) {
                newCursor.registerDataSetObserver(changeObserver);
            }
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            // Notify the observers about the new cursor
            dataValid = true;
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            dataValid = false;
            // Notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * @return The cursor
     */
    public Cursor getCursor() {
        return cursor;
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
        if (dataValid && cursor != null) {
            // A position the cursor cannot move to yields id 0.
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(rowIdColumn);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position is not applied to the cursor here. The row bindView sees is wherever the cursor
        // was last moved.
        bindView(holder, cursor);
    }

    /**
     * This returns the adapter's own cursor moved to position, not a copy of the row. Any later
     * move changes what the caller sees.
     */
    public Object getItem(int position) {
        if (dataValid) {
            if (cursor != null) {
                cursor.moveToPosition(position);
                return cursor;
            }
        }
        return null;
    }

    public abstract void bindView(VH holder, Cursor cursor);

    /**
     * Hook for content notifications; the default does nothing.
     */
    public void onContentChanged() {
    }

    public class CursorContentObserver extends ContentObserver {
        public CursorContentObserver() {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none, so the adapter must be created on a Looper thread.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Changes reported through this observer itself also reach onContentChanged.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    public class CursorChangeObserver extends DataSetObserver {
        public CursorChangeObserver() {
        }

        @Override
        public void onChanged() {
            // The cursor has data again, for example after a requery; the list is refreshed from
            // it.
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // The cursor was deactivated or closed; the list reads as empty until onChanged or a
            // new cursor arrives.
            dataValid = false;
            notifyDataSetChanged();
        }
    }
}
