/*
 * Shows question entries in code-built QaDetailItemView rows and passes a guide-line callback to
 * each row. The callback sits in a field set by setGuideLineCallback and is only handed to a row
 * when that row is bound. Rows bound before the setter was called keep the earlier value, possibly
 * null, until they are bound again.
 */
package com.zalnotra.msg.ui.view.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.zalnotra.msg.ui.activity.IQnaGuideLineCallback;
import com.zalnotra.msg.ui.dto.QuestionItemData;
import com.zalnotra.msg.ui.view.QaDetailItemView;

public class QaDetailListAdapter extends AbsListAdapter<QuestionItemData> {

    public QaDetailListAdapter(Context context) {
        super(context);
    }

    /**
     * Read on every bind. A change here reaches existing rows only when they are rebound.
     */
    public IQnaGuideLineCallback guideLineCallback;

    public void setGuideLineCallback(IQnaGuideLineCallback guideLineCallback) {
        this.guideLineCallback = guideLineCallback;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    @Override
    public View obtainItemView() {
        return new QaDetailItemView(mContext);
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public void covert(BaseViewHolder viewHolder, QuestionItemData data) {
        View itemView = viewHolder.itemView;
        if (itemView instanceof QaDetailItemView) {
            QaDetailItemView detailItemView = (QaDetailItemView) itemView;
            detailItemView.setData(data);
            // Set on every bind because a reused row view may still hold the callback from an
            // earlier bind.
            detailItemView.setGuideLineClickCallback(this.guideLineCallback);
        }
    }
}
