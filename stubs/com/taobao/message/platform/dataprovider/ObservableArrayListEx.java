// Stand-in for the IM SDK's observable list (com.taobao.message): an androidx observable list.
package com.taobao.message.platform.dataprovider;

import androidx.databinding.ObservableArrayList;

public class ObservableArrayListEx<T> extends ObservableArrayList<T> {
}
