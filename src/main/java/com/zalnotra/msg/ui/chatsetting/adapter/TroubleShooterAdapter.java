/*
 * Adapter for a list of TroubleShooterBean rows built on AbsListAdapter. It returns false from
 * useCustomView and null from obtainItemView, and names item_trouble_shooter as the row layout.
 * covert is the per-row hook that receives the holder and the bean.
 */
package com.zalnotra.msg.ui.chatsetting.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.zalnotra.msg.ui.chatsetting.bean.TroubleShooterBean;
import com.sc.lazada.R;

public class TroubleShooterAdapter extends AbsListAdapter<TroubleShooterBean> {

    public TroubleShooterAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_trouble_shooter;
    }

    @Override
    public void covert(BaseViewHolder holder, TroubleShooterBean data) {

    }
}
