package com.microsoft.clarity.cm;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The "no more data" footer row of a list (view type 2147483645): a the text, a_5 whether it
 * takes taps.
 */
public class a implements TypeData {
    public String a;
    public boolean a_5 = true;

    @Override
    public int getDataType() {
        return 2147483645;
    }
}
