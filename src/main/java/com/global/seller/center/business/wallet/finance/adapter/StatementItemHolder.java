/*
 * Renders one line of a statement breakdown in one of three layouts chosen from the model. The
 * entry with index 0 becomes a header that also shows the currency unit, an entry styled "bold"
 * becomes a summary row, and every other entry becomes a plain row. Only the chosen layout is made
 * visible. The name and value colors and the row background come from the entry's style bean.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.bean.StatementItemBean;
import com.global.seller.center.business.wallet.finance.bean.StatementItemStyleBean;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.lb.a;

public class StatementItemHolder extends a {

    /**
     * Kept from onBindViews so that onUpdateViews can set the row background.
     */
    private View root;

    private RelativeLayout firstItemLayout;
    private RelativeLayout itemLayout;
    private LinearLayout lastItemLayout;

    private TextView firstItemContent;
    private TextView itemContent;
    private TextView lastItemContent;

    private TextView firstItemNum;
    private TextView itemNum;
    private TextView lastItemNum;

    private TextView unit;

    @Override
    public void onBindViews(View root) {
        this.root = root;
        firstItemLayout = (RelativeLayout) root.findViewById(WalletResources.IdRes2.item_layout_a);
        itemLayout = (RelativeLayout) root.findViewById(WalletResources.IdRes2.layout_content_b);
        lastItemLayout = (LinearLayout) root.findViewById(WalletResources.IdRes2.item_layout_c);


        firstItemContent = (TextView) root.findViewById(WalletResources.IdRes2.first_item_content);
        itemContent = (TextView) root.findViewById(WalletResources.IdRes2.item_content);
        lastItemContent = (TextView) root.findViewById(WalletResources.IdRes2.last_item_content);

        firstItemNum = (TextView) root.findViewById(WalletResources.IdRes2.first_item_num);
        itemNum = (TextView) root.findViewById(WalletResources.IdRes2.item_num);
        lastItemNum = (TextView) root.findViewById(WalletResources.IdRes2.last_item_num);

        unit = (TextView) root.findViewById(WalletResources.IdRes2.unit);
    }

    @Override
    public void onSetViews() {

    }


    /**
     * The index check runs first, so an entry with index 0 uses the header layout even when its
     * style is bold. Every branch sets all three layouts' visibility, because a recycled holder
     * may have shown a different kind of entry.
     */
    @Override
    public void onUpdateViews(Object model, int position) {
        AppLogger.log("FINANCE", "position" + position);

        // The model must be a StatementItemBean whose style is not null, and the style's color
        // strings must be ones Color.parseColor accepts, such as "#RRGGBB". Otherwise parseColor
        // throws IllegalArgumentException.
        StatementItemBean itemBean = (StatementItemBean) model;
        StatementItemStyleBean styleBean = itemBean.style;

        if (itemBean.index == 0) {
            firstItemLayout.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
            lastItemLayout.setVisibility(View.GONE);
            firstItemContent.setText(itemBean.name);
            firstItemNum.setText(itemBean.value);
            // The currency is wrapped in parentheses, so "USD" is shown as "(USD)". Only the
            // header layout sets the unit view.
            unit.setText("(" + itemBean.currency + ")");
            firstItemContent.setTextColor(Color.parseColor(styleBean.textColor));
            firstItemNum.setTextColor(Color.parseColor(styleBean.textColor));
        } else if ("bold".equals(styleBean.fontWeight)){
            firstItemLayout.setVisibility(View.GONE);
            itemLayout.setVisibility(View.GONE);
            lastItemLayout.setVisibility(View.VISIBLE);
            lastItemContent.setText(itemBean.name);
            lastItemNum.setText(itemBean.value);

            lastItemContent.setTextColor(Color.parseColor(styleBean.textColor));
            lastItemNum.setTextColor(Color.parseColor(styleBean.textColor));
        } else {
            firstItemLayout.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);
            lastItemLayout.setVisibility(View.GONE);
            itemContent.setText(itemBean.name);
            itemNum.setText(itemBean.value);

            itemContent.setTextColor(Color.parseColor(styleBean.textColor));
            itemNum.setTextColor(Color.parseColor(styleBean.textColor));
        }
        // The background is applied after every branch, so each kind of row takes its background
        // from the entry's style.
        root.setBackgroundColor(Color.parseColor(styleBean.background));
    }


    @Override
    public int getLayoutResId() {
        return WalletResources.LayoutRes2.layout_statement_item;
    }
}
