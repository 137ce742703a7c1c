package com.microsoft.clarity.items;

import com.microsoft.clarity.cm.StateItem;

/**
 * The product list's state row: empty, or an error (network or server) with its message.
 */
public class StatusItem extends StateItem {
    public final boolean error;
    public final boolean networkError;
    public boolean messageVisible;
    public String message;

    public StatusItem() {
        this(false, false);
    }

    public StatusItem(boolean error, boolean networkError) {
        super(error, !error);
        this.error = error;
        this.networkError = networkError;
    }

    public StatusItem withMessage(String message) {
        this.message = message;
        this.messageVisible = message != null;
        setMessage(message);
        return this;
    }
}
