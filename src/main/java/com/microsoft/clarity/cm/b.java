package com.microsoft.clarity.cm;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The state row of a list (view type 2147483644): a_6 shows the error panel, otherwise the empty
 * panel; b is whether the last load succeeded; a the message.
 */
public class b implements TypeData {
    public boolean a_6;
    public boolean b;
    public String a;
    /** The list has shown this row. */
    public boolean d;

    public b() {
        this(false, true);
    }

    public b(boolean error, boolean success) {
        this.a_6 = error;
        this.b = success;
    }

    public b b(String message) {
        this.a = message;
        return this;
    }

    @Override
    public int getDataType() {
        return 2147483644;
    }
}
