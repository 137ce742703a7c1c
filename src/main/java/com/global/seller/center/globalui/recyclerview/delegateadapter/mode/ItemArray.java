package com.global.seller.center.globalui.recyclerview.delegateadapter.mode;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The item list of a delegate adapter.
 */
public class ItemArray extends ArrayList<TypeData> {

    public ItemArray() {
    }

    public ItemArray(int initialCapacity) {
        super(initialCapacity);
    }

    public ItemArray(Collection<? extends TypeData> items) {
        super(items);
    }

    /** Removes count items starting at position. */
    public void removeAllAtPosition(int position, int count) {
        removeRange(position, position + count);
    }

    /** Whether the first item has the given data type. */
    public boolean fistTypeEquals(int dataType) {
        return !isEmpty() && get(0).getDataType() == dataType;
    }
}
