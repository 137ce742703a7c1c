/*
 * Shows a paged list of statement periods. Each row shows a date range, an amount with its
 * currency, the statement number and a title and subtitle shared by all rows, and the last row is
 * a footer with load-more and back-to-top controls. Both update methods swap the trailing footer
 * marker the same way, so the list keeps one footer at its end. Row taps, load-more taps and
 * back-to-top taps go to the listener set through setOnItemClickListener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementBean;

import java.util.ArrayList;
import java.util.List;

public class RevampOblarenNewFinanceAdapter extends RecyclerView.Adapter<RevampOblarenNewFinanceAdapter.ItemViewHolder> {

    /**
     * Holds the real statement entries plus one synthetic entry flagged with setBottomView(true)
     * at the end, once any non-empty page has arrived.
     */
    private List<RevampStatementBean.StatementItemBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called. Statement-row taps check for null before
     * using it.
     */
    private OnRecyclerViewItemClickListener<RevampStatementBean.StatementItemBean> mListener;
    private boolean isNoMoreData;
    /**
     * The title and subTitle fields apply to every statement row. Only the three-argument update
     * changes them.
     */
    private String title;
    private String subTitle;

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView accountView;
        private LinearLayout bottomView;
        private RelativeLayout loadMore;
        private RelativeLayout backTop;
        private LinearLayout statementView;
        private TextView showMoreText;
        private TextView statementNumberView;
        private TextView title;
        private TextView subTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(WalletResources.IdRes2.item_time);
            accountView = itemView.findViewById(WalletResources.IdRes2.item_account);
            statementNumberView = itemView.findViewById(WalletResources.IdRes2.statement_number);
            title = itemView.findViewById(WalletResources.IdRes2.title);
            subTitle = itemView.findViewById(WalletResources.IdRes2.sub_title);
            bottomView = itemView.findViewById(WalletResources.IdRes2.bottom_view);
            backTop = itemView.findViewById(WalletResources.IdRes2.back_top);
            loadMore = itemView.findViewById(WalletResources.IdRes2.load_more);
            statementView = itemView.findViewById(WalletResources.IdRes2.statement_view);
            showMoreText = itemView.findViewById(WalletResources.IdRes2.show_more_text);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
        notifyDataSetChanged();
    }

    /**
     * An empty or null page returns early, so the title and subtitle stay as they were too.
     * Example: [S1, F] plus [S2] gives [S1], then [S1, S2], then [S1, S2, F'], and the new texts
     * are stored before the single notifyDataSetChanged.
     */
    public void update(List<RevampStatementBean.StatementItemBean> newList, String title, String subTitle) {
        if (newList == null || newList.size() == 0) {
            return;
        }
        if (mList != null && mList.size() > 0) {
            mList.remove(mList.size() - 1);
        }
        mList.addAll(newList);
        RevampStatementBean.StatementItemBean bean = new RevampStatementBean.StatementItemBean();
        bean.setBottomView(true);
        mList.add(bean);
        this.title = title;
        this.subTitle = subTitle;
        notifyDataSetChanged();
    }

    /**
     * Adds a page the same way as the three-argument version but keeps the title and subtitle
     * stored earlier.
     */
    public void update(List<RevampStatementBean.StatementItemBean> newList) {
        if (newList == null || newList.size() == 0) {
            return;
        }
        if (mList != null && mList.size() > 0) {
            mList.remove(mList.size() - 1);
        }
        mList.addAll(newList);
        RevampStatementBean.StatementItemBean bean = new RevampStatementBean.StatementItemBean();
        bean.setBottomView(true);
        mList.add(bean);
        notifyDataSetChanged();
    }

    public RevampOblarenNewFinanceAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(WalletResources.LayoutRes2.revamp_item_oblaren_finance, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Joins the amount and the currency with one space, so "12.50" and "USD" give "12.50 USD".
     * String concatenation turns a null part into the text "null".
     */
    private String getAmountText(String amount, String currencyCode) {
        return amount + " " + currencyCode;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        RevampStatementBean.StatementItemBean item = getItem(position);
        if (item == null) {
            return;
        }

        // Statement rows hide the footer block and show the statement block, and the footer row
        // does the reverse. Both kinds share one layout.
        if (!item.isBottomView()) {
            holder.bottomView.setVisibility(View.GONE);
            holder.statementView.setVisibility(View.VISIBLE);

            String fromTime = item.getStartDate();
            String toTime = item.getEndDate();

            // Start "A" and end "B" are shown as "A - B".
            String time = fromTime + " - " + toTime;
            holder.timeView.setText(time);
            String amount = getAmountText(item.getAmount(), item.getCurrencyCode());
            holder.accountView.setText(amount);
            // Each bind sets a new click listener, which replaces any footer listener left on a
            // recycled item view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, item);
                    }
                }
            });
            holder.statementNumberView.setText(item.getNumber());

            // When the title or subtitle is null, the view keeps the text it already had.
            if (title != null) {
                holder.title.setText(title);
            }
            if (subTitle != null) {
                holder.subTitle.setText(subTitle);
            }
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.statementView.setVisibility(View.GONE);
            // In the footer, the whole item view is the load-more target. Setting it here also
            // replaces the statement-tap listener a recycled holder may still carry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isNoMoreData) {
                        mListener.loadMore();
                    }
                }
            });
            if (!isNoMoreData) {
                holder.showMoreText.setText(mContext.getResources().getString(WalletResources.StringRes2.oblaren_show_more));
            } else {
                holder.showMoreText.setText(mContext.getResources().getString(WalletResources.StringRes2.lazada_no_more_data));
            }
            holder.backTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.backTop();
                }
            });
        }
    }


    /**
     * List.get throws IndexOutOfBoundsException for an index outside the list. The null check in
     * onBindViewHolder only covers null entries.
     */
    private RevampStatementBean.StatementItemBean getItem(int index) {
        return mList.get(index);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<RevampStatementBean.StatementItemBean> listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for a tap on a statement row, a footer tap while more data is expected, and a tap
     * on back-to-top.
     */
    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, RevampStatementBean.StatementItemBean date);

        void loadMore();

        void backTop();
    }
}
