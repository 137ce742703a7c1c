/*
 * Feeds message entries into rows that are QaMessageItemView instances built in code rather than
 * inflated. That is why useCustomView returns true and obtainItemViewLayout returns 0. covert
 * hands each entry to its row and gives the row layout params.
 */
package com.zalnotra.msg.ui.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.zalnotra.msg.ui.dto.MessageItemData;
import com.zalnotra.msg.ui.view.common.QaMessageItemView;

public class MessageListAdapter extends AbsListAdapter<MessageItemData> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    @Override
    public View obtainItemView() {
        return new QaMessageItemView(mContext);
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public void covert(BaseViewHolder viewHolder, MessageItemData data) {
        View itemView = viewHolder.itemView;
        // Any row that is not a QaMessageItemView is left untouched.
        if (itemView instanceof QaMessageItemView) {
            QaMessageItemView messageItemView = (QaMessageItemView) itemView;
            messageItemView.setData(data);
            // The view is constructed without layout params, so each bind sets it to fill the list
            // width and wrap its content height.
            messageItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
