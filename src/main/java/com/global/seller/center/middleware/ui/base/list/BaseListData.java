package com.global.seller.center.middleware.ui.base.list;

import java.io.Serializable;

/**
 * An entry of an AbsListAdapter list; selected marks the entry the user picked.
 */
public class BaseListData implements Serializable {
    public boolean selected;
}
