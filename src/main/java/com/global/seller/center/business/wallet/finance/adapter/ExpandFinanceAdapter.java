/*
 * Maps each object in the base class's data list to one of three row kinds by its runtime class,
 * and creates the matching holder for that kind, leaving storage and binding to
 * BaseExpandableAdapter. getItemViewType turns a HeaderBean, StatementBean or StatementItemBean
 * into code 1, 2 or 3, and getItemView receives that code back to choose which holder to build.
 * New rows are appended through addDatas or updateDataList, and cleanDataList shrinks the list
 * back to its first entry.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.seller.center.business.wallet.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.global.seller.center.business.wallet.finance.bean.HeaderBean;
import com.global.seller.center.business.wallet.finance.bean.StatementBean;
import com.global.seller.center.business.wallet.finance.bean.StatementItemBean;
import com.microsoft.clarity.lb.a;

import java.util.List;

public class ExpandFinanceAdapter extends BaseExpandableAdapter {

    /**
     * Row-kind codes shared by getItemViewType and getItemView; the two must stay in step, because
     * the code returned by one is the value the other switches on.
     */
    private final int ITEM_TYPE_HEADER = 1;
    private final int ITEM_TYPE_STATEMENT = 2;
    private final int ITEM_TYPE_STATEMENT_ITEM = 3;
    private Context mContext;
    /**
     * Passed to every HeaderHolder that getItemView creates; when it is null, headers are built
     * without a tab listener.
     */
    private HeaderHolder.OnTabClickListener onTabClickListener;

    /**
     * Each of these fields is overwritten whenever a holder of its kind is created, so it refers
     * only to the most recent one.
     */
    private HeaderHolder headerHolder;
    private StatementHolder statementHolder;
    private StatementItemHolder statementItemHolder;

    public ExpandFinanceAdapter(Context context, List list, HeaderHolder.OnTabClickListener listener) {
        super(list);
        this.onTabClickListener = listener;
        this.mContext = context;
    }

    @NonNull
    @Override
    public a<Object> getItemView(Object type) {
        a<Object> holder = null;
        // The type arrives as an Object and is unboxed here; it is expected to be one of the codes
        // produced by getItemViewType.
        switch ((Integer) type) {
            case ITEM_TYPE_HEADER:
                holder = headerHolder = new HeaderHolder(mContext);
                if(onTabClickListener!=null) {
                    headerHolder.setOnTabClickListener(onTabClickListener);
                }
                break;
            case ITEM_TYPE_STATEMENT:
                holder = statementHolder = new StatementHolder();
                break;
            case ITEM_TYPE_STATEMENT_ITEM:
                holder = statementItemHolder = new StatementItemHolder();
                break;
        }
        return holder;
    }

    @Override
    public Object getItemViewType(Object t) {
        // The class tests run in order, and any other object, including null, yields -1.
        if (t instanceof StatementBean) {
            return ITEM_TYPE_STATEMENT;
        } else if (t instanceof StatementItemBean) {
            return ITEM_TYPE_STATEMENT_ITEM;
        }else if (t instanceof HeaderBean) {
            return ITEM_TYPE_HEADER;
        }
        return -1;
    }

    /**
     * Appends after the existing items and then redraws the whole list.
     */
    public void addDatas(List list){
        getDataList().addAll(list);
        notifyDataSetChanged();
    }
    public void updateDataList(List<Object> overduePayments) {
        // Unlike addDatas, this checks mDataList for null first and does nothing when it is
        // absent.
        if (mDataList != null) {
            mDataList.addAll(overduePayments);
            notifyDataSetChanged();
        }
    }

    // Clears all items except the header at position 0
    public void cleanDataList(){
        if(mDataList !=null && mDataList.size()>0){

            // Element 0 is read before clear() so that it can be put back; a one-entry list ends
            // up unchanged, and an empty or null list is left alone without a redraw.
            Object header = getDataList().get(0);
            mDataList.clear();
            mDataList.add(0, header);
            notifyDataSetChanged();
        }
    }
}
