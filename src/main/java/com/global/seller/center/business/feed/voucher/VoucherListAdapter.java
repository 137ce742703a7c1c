/*
 * Feeds a list view with voucher rows that each show a selected or unselected mark. Callers append
 * with addDataList, replace with setDataList or empty with cleanDataList, and each of these
 * notifies the view to redraw. getView recycles rows through a ViewHolder stored as the row's tag
 * and rebinds every field of the row on each call.
 */
package com.global.seller.center.business.feed.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.business.feed.voucher.beans.VoucherItem;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; callers' lists are copied in by addAll, so later changes to those
     * lists do not affect it.
     */
    private List<VoucherItem> mDataList;
    private Context mContext;

    public VoucherListAdapter(Context context){
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void addDataList(List<VoucherItem> voucherItemList){
        mDataList.addAll(voucherItemList);
        notifyDataSetChanged();
    }

    public void cleanDataList(){
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses voucherId as the row id, so item-click callbacks receive the voucher's id directly.
        return mDataList.get(position).voucherId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches views only for a new row; a recycled row reuses the holder kept in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_voucher_item, null);
            viewHolder = new ViewHolder();

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.voucher_name);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.voucher_money);
            viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.voucher_select_btn);
            viewHolder.validDateText = (TextView) convertView.findViewById(R.id.voucher_valid_data);
            viewHolder.hintText = (TextView) convertView.findViewById(R.id.voucher_hint);
            viewHolder.currencyText = (TextView) convertView.findViewById(R.id.voucher_money_symbol);
            viewHolder.typeLayout = (LinearLayout) convertView.findViewById(R.id.type_layout);

            // Set once at creation because the holder and its row are reused.
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        VoucherItem voucherItem = mDataList.get(position);

        // Every bind sets one of the two drawables, so a recycled row never keeps the previous
        // voucher's mark.
        if (voucherItem.selected) {
            viewHolder.selectIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.voucher_item_select));
        } else {
            viewHolder.selectIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.voucher_item_unselect));
        }

        viewHolder.nameText.setText(voucherItem.voucherName);
        viewHolder.moneyText.setText(voucherItem.voucherMoney);
        // The label and the date string are joined with no separator.
        viewHolder.validDateText.setText(viewHolder.validDateText.getContext().getResources().getString(R.string.lazada_feed_voucher_vaild) + voucherItem.voucherValidDate);
        viewHolder.hintText.setText(voucherItem.voucherHint);
        viewHolder.currencyText.setText(voucherItem.voucherCurrency);

        // Like the create screen, a followersOnly value of 0 hides the type badge and any other
        // value shows it.
        if (voucherItem.followersOnly == 0) {
            viewHolder.typeLayout.setVisibility(View.GONE);
        }else{
            viewHolder.typeLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setDataList(List<VoucherItem> vouchers) {
        mDataList.clear();
        mDataList.addAll(vouchers);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView nameText;
        public TextView moneyText;
        public ImageView selectIcon;
        public TextView validDateText;
        public TextView hintText;
        public TextView currencyText;
        public LinearLayout typeLayout;
    }
}
