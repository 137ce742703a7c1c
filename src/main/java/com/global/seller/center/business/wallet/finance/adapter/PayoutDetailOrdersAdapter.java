/*
 * Shows the order lines of a payout statement, one row per OrderLine with its product image, order
 * id, item name, payout amount, optional status and a nested list of its fees. Each bind builds a
 * new PayoutDetailOrderLineDetailAdapter for that row, so a recycled row's fee list always matches
 * the order line bound to it. Data comes in through the constructor or update.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.StatementPayoutBean;
import com.taobao.phenix.intf.Phenix;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PayoutDetailOrdersAdapter extends RecyclerView.Adapter<PayoutDetailOrdersAdapter.ItemHolder> {

    private Context context;

    private List<StatementPayoutBean.OrderLines.OrderLine> orderLines;

    /**
     * Refers only to the fee adapter made for the most recently bound row. Each bind replaces it,
     * and each nested RecyclerView keeps its own adapter reference.
     */
    private PayoutDetailOrderLineDetailAdapter adapter;

    public PayoutDetailOrdersAdapter(Context context, List<StatementPayoutBean.OrderLines.OrderLine> orderLines) {
        this.context = context;
        this.orderLines = orderLines;
    }

    /**
     * A null or empty list is ignored, so the current rows stay. A non-empty list replaces the
     * reference and redraws all rows.
     */
    public void update(List<StatementPayoutBean.OrderLines.OrderLine> orderLines) {
        if (orderLines != null && orderLines.size() != 0) {
            this.orderLines = orderLines;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PayoutDetailOrdersAdapter.ItemHolder holder, int position) {
        // Positions beyond the list and null order lines are skipped, leaving the recycled row's
        // old content.
        if (orderLines != null && orderLines.size() > position) {
            StatementPayoutBean.OrderLines.OrderLine orderLine = orderLines.get(position);
            if (orderLine != null) {

                // Loads the product image into the row and shows the placeholder drawable until
                // the image arrives.
                Phenix.instance()
                        .load(orderLine.getItemImageUrl())
                        .placeholder(WalletResources.DrawableRes.shape_default_placeholder)
                        .into(holder.imageOf(holder));
                if (orderLine.getId() != null) {
                    holder.idOf(holder).setText(orderLine.getId());
                }
                if (orderLine.getItemName() != null) {
                    holder.nameOf(holder).setText(orderLine.getItemName());
                }
                if(orderLine.getPayoutAmount() != null){
                    String amountStr = orderLine.getPayoutAmount();
                    try {
                        // Uses the same formatting as the fee rows: 1999 shows as 1,999.00 and
                        // 0.005 rounds half-up to 0.01. An amount that cannot be parsed is shown
                        // unchanged.
                        Double a = Double.parseDouble(amountStr);
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        BigDecimal b = BigDecimal.valueOf(a);
                        BigDecimal f1 = b.setScale(2, b.ROUND_HALF_UP);
                        String result = df.format(f1);
                        holder.amountOf(holder).setText(result);
                    } catch (Exception e) {
                        holder.amountOf(holder).setText(orderLine.getPayoutAmount());
                    }
                }
                // Unlike the other fields, a null status hides its view, so a recycled row never
                // shows a previous order's status.
                if (orderLine.getItemStatus() != null) {
                    holder.statusOf(holder).setVisibility(View.VISIBLE);
                    holder.statusOf(holder).setText(orderLine.getItemStatus());
                } else {
                    holder.statusOf(holder).setVisibility(View.GONE);
                }
               
                // A row with fees gets a fresh fee adapter and a vertical LinearLayoutManager. A
                // row without fees has its adapter cleared, so it drops the fees left by a
                // previous order line.
                if(orderLine.getFees() != null && orderLine.getFees().size() > 0){
                    adapter = new PayoutDetailOrderLineDetailAdapter(context,orderLine.getFees());
                    holder.detailsOf(holder).setLayoutManager(new LinearLayoutManager(context));
                    holder.detailsOf(holder).setAdapter(adapter);
                } else {
                    holder.detailsOf(holder).setAdapter(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public PayoutDetailOrdersAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach the view, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes.payout_detail_order_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderLines == null ? 0 : orderLines.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ImageView imageView;

        //商品订单号
        public TextView idView;
        //商品名称
        public TextView nameView;
        //商品状态
        public TextView statusView;
        //商品金额
        public TextView amountView;

        //明细
        public RecyclerView detailsRecycler;

        /**
         * Each child view is looked up once, so the order item layout must define all of these
         * ids.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            idView = itemView.findViewById(WalletResources.IdRes.item_id);
            imageView = itemView.findViewById(WalletResources.IdRes.image);
            nameView = itemView.findViewById(WalletResources.IdRes.item_name);
            statusView = itemView.findViewById(WalletResources.IdRes.item_state);
            amountView = itemView.findViewById(WalletResources.IdRes.payout_amount);
            detailsRecycler = itemView.findViewById(WalletResources.IdRes.payout_details_orderlines_detail_recyclerview);
        }

        /**
         * Static accessors that onBindViewHolder uses to reach each view of the holder passed in.
         */
        public static ImageView imageOf(ItemHolder holder) {
            return holder.imageView;
        }

        public static TextView idOf(ItemHolder holder) {
            return holder.idView;
        }

        public static TextView nameOf(ItemHolder holder) {
            return holder.nameView;
        }

        public static TextView amountOf(ItemHolder holder) {
            return holder.amountView;
        }

        public static TextView statusOf(ItemHolder holder) {
            return holder.statusView;
        }

        public static RecyclerView detailsOf(ItemHolder holder) {
            return holder.detailsRecycler;
        }
    }
}
