/*
 * Maps each home list row to a view. The row's own viewType field is the type. Title and empty
 * types are inflated from layout resources, while summary and order-item types are built in code
 * as custom views. useCustomView tells the list which of the two paths to take, so getLayoutId and
 * getCustomItemView each only answer for their own types.
 */
package com.sc.lazada.order.customreturn.dto;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.widget.CustomReturnOrderItemView;
import com.sc.lazada.order.customreturn.widget.CustomReturnSummaryView;

public class CustomReturnMultiType implements IMultiItemViewType<CustomReturnHomeItemData> {

    public static final int VIEW_TYPE_OVERVIEW_TITLE = 0;
    public static final int VIEW_TYPE_OVERVIEW_SUMMARY = 1;
    public static final int VIEW_TYPE_LIST_TITLE = 2;
    public static final int VIEW_TYPE_LIST_ITEM = 3;
    public static final int VIEW_TYPE_LIST_EMPTY = 4;

    private Context mContext;

    public CustomReturnMultiType(Context context){
        mContext = context;
    }

    @Override
    public int getItemViewType(int position, CustomReturnHomeItemData item) {
        return item.viewType;
    }

    @Override
    public int getLayoutId(int viewType) {
        if(viewType == VIEW_TYPE_OVERVIEW_TITLE || viewType == VIEW_TYPE_LIST_TITLE){
            return R.layout.custom_return_small_title;
        }
        if(viewType == VIEW_TYPE_LIST_EMPTY){
            return R.layout.state_empty_view;
        }
        // Summary (1) and list item (3) get 0 here, because useCustomView sends them to
        // getCustomItemView instead.
        return 0;
    }

    @Override
    public View getCustomItemView(int viewType) {
        if(viewType == VIEW_TYPE_OVERVIEW_SUMMARY){
            return new CustomReturnSummaryView(mContext);
        }
        if(viewType == VIEW_TYPE_LIST_ITEM){
            CustomReturnOrderItemView itemView = new CustomReturnOrderItemView(mContext);
            // Full width and wrapped height, so each order card spans the list instead of
            // shrinking to its content.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return itemView;
        }
        return null;
    }

    @Override
    public boolean useCustomView(int viewType) {
        if(viewType == VIEW_TYPE_OVERVIEW_TITLE){
            return false;
        }
        if(viewType == VIEW_TYPE_OVERVIEW_SUMMARY){
            return true;
        }
        if(viewType == VIEW_TYPE_LIST_TITLE){
            return false;
        }
        if(viewType == VIEW_TYPE_LIST_ITEM){
            return true;
        }
        // The empty type (4) and any unknown type fall through to false and take the layout path.
        return false;
    }
}
