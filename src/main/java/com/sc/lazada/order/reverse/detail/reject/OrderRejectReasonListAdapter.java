/*
 * Binds each ReasonInfo to a list row with its name and a check mark. The check is shown only for
 * the row whose reasonId matches selectedReasonId, which the owning activity sets.
 */
package com.sc.lazada.order.reverse.detail.reject;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.sc.lazada.R;
import com.sc.lazada.order.detail.protocol.ReasonInfo;

import java.util.List;

public class OrderRejectReasonListAdapter extends BaseRecyclerAdapter<ReasonInfo> {
    /**
     * Id of the reason to mark as checked. Changing it does not redraw rows by itself, so the
     * caller must notify the adapter afterwards.
     */
    public String selectedReasonId;

    /**
     *
     * @param context        上下文
     * @param data           数据
     */
    public OrderRejectReasonListAdapter(Context context, List<ReasonInfo> data) {
        super(context, R.layout.lyt_order_reject_reason_list_content, data);
    }

    /**
     * 选择原因ID
     */
    public void setSelectedReasonId(String selectedReasonId) {
        this.selectedReasonId = selectedReasonId;
    }

    @Override
    public void convertView(RecyclerViewHolder holder, ReasonInfo reasonInfo) {

        // TextUtils.equals treats two nulls as equal, so a reason whose id is null is checked when
        // no selection is set.
        holder.setText(R.id.tv_reason, reasonInfo.reasonName)
                .setVisible(R.id.img_select,
                        TextUtils.equals(selectedReasonId, reasonInfo.reasonId));
    }
}
