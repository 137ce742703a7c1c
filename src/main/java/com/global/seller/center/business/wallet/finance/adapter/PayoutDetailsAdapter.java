/*
 * Shows a paged list of order entries for one payout. Each row shows either an order number with a
 * nested list of that order's lines, or, for the last row only, a footer with load-more and
 * back-to-top controls. Callers add pages through update, which moves the footer marker so that
 * only one footer sits at the end of the list. When paging ends, callers call setNoMoreData, and
 * the footer text and the load-more tap react to that flag. Every click is passed to the listener
 * given in the constructor.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.OblarenNewFinanceDetailActionListener;
import com.global.seller.center.business.wallet.finance.utils.StatementPayoutBean;

import java.util.ArrayList;
import java.util.List;

public class PayoutDetailsAdapter extends RecyclerView.Adapter<PayoutDetailsAdapter.PayoutDetailViewHolder> {

    /**
     * Finds every child view once, when the row is inflated, so binding a recycled row does not
     * repeat the findViewById lookups.
     */
    public class PayoutDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView orderNumberView;
        public RelativeLayout orderDetailView;
        public RecyclerView orderLinesRecycler;
        public LinearLayout bottomView;
        public RelativeLayout loadMoreView;
        public RelativeLayout backTopView;
        public LinearLayout orderInformationView;
        public TextView showMoreText;

        public PayoutDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNumberView =itemView.findViewById(WalletResources.IdRes2.order_number);
            orderLinesRecycler = itemView.findViewById(WalletResources.IdRes2.payout_details_orderlines_recyclerview);
            loadMoreView = itemView.findViewById(WalletResources.IdRes2.load_more);
            orderInformationView = itemView.findViewById(WalletResources.IdRes2.order_information);
            orderDetailView = itemView.findViewById(WalletResources.IdRes2.order_detail);
            bottomView = itemView.findViewById(WalletResources.IdRes2.bottom_view);
            backTopView = itemView.findViewById(WalletResources.IdRes2.back_top);
            showMoreText = itemView.findViewById(WalletResources.IdRes2.show_more_text);
        }

        /**
         * These static accessors take the holder as an argument, and onBindViewHolder reaches
         * every child view through them.
         */
        public static LinearLayout getBottomView(PayoutDetailViewHolder holder) {
            return holder.bottomView;
        }

        public static LinearLayout getOrderInformationView(PayoutDetailViewHolder holder) {
            return holder.orderInformationView;
        }

        public static RelativeLayout getLoadMoreView(PayoutDetailViewHolder holder) {
            return holder.loadMoreView;
        }

        public static TextView getShowMoreText(PayoutDetailViewHolder holder) {
            return holder.showMoreText;
        }

        public static RelativeLayout getBackTopView(PayoutDetailViewHolder holder) {
            return holder.backTopView;
        }

        public static TextView getOrderNumberView(PayoutDetailViewHolder holder) {
            return holder.orderNumberView;
        }

        public static RelativeLayout getOrderDetailView(PayoutDetailViewHolder holder) {
            return holder.orderDetailView;
        }

        public static RecyclerView getOrderLinesRecycler(PayoutDetailViewHolder holder) {
            return holder.orderLinesRecycler;
        }
    }

    private Context context;
    private OblarenNewFinanceDetailActionListener listener;
    /**
     * After the first non-empty page, this list holds the real order entries followed by one
     * synthetic entry whose refreshView flag is set. Before that page arrives the list is empty
     * and no footer is shown.
     */
    private List<StatementPayoutBean.OrderLines> orderLinesList = new ArrayList<>();
    /**
     * Holds the nested adapter from the most recent bind of an order row. Each such bind replaces
     * it.
     */
    private PayoutDetailOrdersAdapter adapter;
    /**
     * Read both when the footer is bound and when load-more is tapped. A tap after
     * setNoMoreData(true) therefore does nothing, even before the footer has been rebound.
     */
    private boolean isNoMoreData;

    /**
     * Calls notifyDataSetChanged so every row is rebound and the footer text switches between the
     * show-more string and the no-more-data string.
     */
    public void setNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page is ignored, which leaves both the list and the footer unchanged.
     * Example: the list [A, B, F], where F is the footer, plus the page [C] becomes [A, B] after
     * the removal, then [A, B, C], then [A, B, C, F'] with a new footer, so the count goes from 3
     * to 4.
     */
    public void update(List<StatementPayoutBean.OrderLines> upDatedOrderLines) {
        if (upDatedOrderLines != null && upDatedOrderLines.size() != 0) {
            if (orderLinesList != null && orderLinesList.size() > 0) {
                // The last element is always the footer added by the previous call, because this
                // method is the only place that changes the list. Removing it keeps the footer out
                // of the middle of the data.
                orderLinesList.remove(orderLinesList.size() - 1);
            }
            orderLinesList.addAll(upDatedOrderLines);
            StatementPayoutBean.OrderLines orderLines = new StatementPayoutBean.OrderLines();
            orderLines.setRefreshView(true);
            orderLinesList.add(orderLines);
            notifyDataSetChanged();
        }
    }

    public PayoutDetailsAdapter(Context context, OblarenNewFinanceDetailActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PayoutDetailViewHolder holder, int position) {
        // A position past the end of the list returns without touching the holder, so the row
        // keeps whatever it showed before.
        if (orderLinesList == null || orderLinesList.size() <= position) {
            return;
        }
        StatementPayoutBean.OrderLines orderLines = orderLinesList.get(position);
        // The footer row hides the order block and shows the bottom controls. Order rows do the
        // reverse, because one layout serves both kinds of row.
        if (orderLines.isRefreshView()) {
            PayoutDetailViewHolder.getBottomView(holder).setVisibility(View.VISIBLE);
            PayoutDetailViewHolder.getOrderInformationView(holder).setVisibility(View.GONE);
            // The flag is checked at tap time rather than bind time, so the listener asks for
            // another page only while more data is expected.
            PayoutDetailViewHolder.getLoadMoreView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isNoMoreData) {
                        listener.loadMore();
                    }
                }
            });
            if (!isNoMoreData) {
                PayoutDetailViewHolder.getShowMoreText(holder).setText(context.getResources().getString(WalletResources.StringRes2.oblaren_show_more));
            } else {
                PayoutDetailViewHolder.getShowMoreText(holder).setText(context.getResources().getString(WalletResources.StringRes2.lazada_no_more_data));
            }
            PayoutDetailViewHolder.getBackTopView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.backTop();
                }
            });
        } else {
            PayoutDetailViewHolder.getBottomView(holder).setVisibility(View.GONE);
            PayoutDetailViewHolder.getOrderInformationView(holder).setVisibility(View.VISIBLE);
            // When the order number is null, both the text and the click listener are cleared.
            // Otherwise a recycled holder would still show, and open, the previous order.
            if (orderLines.getOrderNumber() != null) {
                PayoutDetailViewHolder.getOrderNumberView(holder).setText(orderLines.getOrderNumber());
                PayoutDetailViewHolder.getOrderDetailView(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.IntentToOrderDetail(orderLines.getOrderNumber());
                    }
                });
            } else {
                PayoutDetailViewHolder.getOrderNumberView(holder).setText(null);
                PayoutDetailViewHolder.getOrderDetailView(holder).setOnClickListener(null);
            }
            if (orderLines.getOrderLines() != null) {
                // Each bind creates a new nested adapter and a new layout manager for that order's
                // lines.
                adapter = new PayoutDetailOrdersAdapter(context, orderLines.getOrderLines());
                PayoutDetailViewHolder.getOrderLinesRecycler(holder).setLayoutManager(new LinearLayoutManager(context));
                PayoutDetailViewHolder.getOrderLinesRecycler(holder).setAdapter(adapter);
            } else {
                // Setting the adapter to null when there are no lines stops a recycled row from
                // showing another order's lines.
                PayoutDetailViewHolder.getOrderLinesRecycler(holder).setAdapter(null);
            }
        }
    }

    @NonNull
    @Override
    public PayoutDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.payout_detail_item, parent, false);
        return new PayoutDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count includes the trailing footer entry, so it is one more than the number of real
        // orders once any page has loaded.
        return orderLinesList == null ? 0 : orderLinesList.size();
    }
}
