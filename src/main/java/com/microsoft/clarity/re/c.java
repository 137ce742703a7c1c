package com.microsoft.clarity.re;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * A row that carries only its view type, such as the header of a list.
 */
public class c implements TypeData {
    public final int a;

    public c(int dataType) {
        this.a = dataType;
    }

    @Override
    public int getDataType() {
        return a;
    }
}
