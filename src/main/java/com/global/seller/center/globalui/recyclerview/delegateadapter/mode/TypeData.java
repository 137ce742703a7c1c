package com.global.seller.center.globalui.recyclerview.delegateadapter.mode;

/**
 * An item of a delegate adapter: its data type is the view type that picks its delegate.
 */
public interface TypeData {
    int getDataType();
}
