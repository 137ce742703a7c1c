package com.microsoft.clarity.cm;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The state row of a list (view type 2147483644): error shows the error panel, otherwise the empty
 * panel; success is whether the last load succeeded; message the message.
 */
public class StateItem implements TypeData {
    public boolean error;
    public boolean success;
    public String message;
    /** The list has shown this row. */
    public boolean shown;

    public StateItem() {
        this(false, true);
    }

    public StateItem(boolean error, boolean success) {
        this.error = error;
        this.success = success;
    }

    public StateItem setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public int getDataType() {
        return 2147483644;
    }
}
