/*
 * Lets a screen with an app bar register and remove listeners that receive the bar's offset,
 * together with a refresh view and the bar's height.
 */
package com.sc.lazada.addproduct.advisor;

import com.google.android.material.appbar.AppBarLayout;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public interface AppBarHost {

    interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBar, int offset, CoPullToRefreshView refreshView, int appBarHeight);
    }

    void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    void removeOnOffsetChangedListener(OnOffsetChangedListener listener);
}
