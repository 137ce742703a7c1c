/*
 * Builds a vertical settings menu from a list of item models, making one child view per item by
 * its type: 3 is a divider, 2 a plain menu row, 1 a MeMenuNavView row and 0 a switch row. Nav and
 * switch rows are filled from the item's accessors. They then get top and bottom lines, line
 * margins and, for nav rows, rounded backgrounds chosen from their position and their neighbours.
 * Each child carries its item as a tag, so a click reads it back, copies a switch's checked state
 * into it and reports it with its list index to the registered listener. initSettingItems and
 * notifyDataSetChanged rebuild every row from scratch.
 */
package com.global.seller.center.middleware.ui.view.setting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sc.lazada.R;
import com.taobao.qui.cell.CeDivider;
import com.taobao.qui.component.menuitem.CoMenuItemListView;
import com.taobao.qui.component.menuitem.CoMenuNormalView;
import com.taobao.qui.component.menuitem.CoMenuSwitchView;

import java.util.List;

/**
 * me item 列表
 */
public class MeMenuItemListView extends LinearLayout implements View.OnClickListener {
    /**
     * 设置项列表集合
     */
    private List<? extends CoMenuItemListView.a> settingsItemList;

    /**
     * item 点击监听
     */
    private CoMenuItemListView.OnItemClickListener onItemClickListener;

    public MeMenuItemListView(Context context) {
        this(context, null);
    }

    public MeMenuItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the orientation is fixed to vertical so rows stack in list
     * order.
     */
    public MeMenuItemListView(Context context, AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 创建设置项列表视图
     *
     * @param items 设置项数据
     */
    private void initItemViews(List<? extends CoMenuItemListView.a> items) {
        // Old rows are dropped first, so each call rebuilds every row from the item data alone.
        removeAllViews();
        int count = items.size();
        View view = null;
        Context context = getContext();
        /**
         * 用于判断是否显示底边线
         * 如果下一个设置项为分隔线(类型 3)
         * 则显示上一项的底边线
         * 否则不显示底边线
         */
        for (int position = 0; position < count; position++) {
            // The size is read again on each pass, so the first-row checks below compare against
            // the list's current length.
            count = items.size();
            CoMenuItemListView.a item = items.get(position);
            switch (item.t()) {
                case 3:
                    view = new CeDivider(context);
                    break;
                // Plain rows get only their item tag below: none of the fill, line or click setup
                // that follows applies to them, so they never reach onClick.
                case 2:
                    view = new CoMenuNormalView(context);
                    break;
                case 1:
                    /**
                     * 自定义的View，带多种样式icon的MeItem，并已集成顶部/底部边框的view
                     */
                    view = new MeMenuNavView(context);
                    break;
                case 0:
                    view = new CoMenuSwitchView(context);
                    break;
                default:
                    if (view != null) {
                        view = null;
                    }
            }
            // The item is stored under a fixed tag key that onClick reads back to find which item
            // a row stands for.
            view.setTag(1385469223, item);
            if (view instanceof MeMenuNavView) {
                final MeMenuNavView coMenuNavView = (MeMenuNavView) view;
                coMenuNavView.setTopLineColor(getResources().getColor(R.color.qui_line_light));
                coMenuNavView.setBottomLineColor(getResources().getColor(R.color.qui_line_light));
                coMenuNavView.setIconText(item.f());
                coMenuNavView.setIconTextColor(item.g());
                coMenuNavView.setIconDrawable(item.e());
                coMenuNavView.setTitleText(item.s());
                coMenuNavView.setText(item.p());
                coMenuNavView.setTextColor(Color.parseColor("#E5000000"));
                coMenuNavView.setTextSize(14);
                if (item.x()) {
                    coMenuNavView.setTextBold();
                }
                coMenuNavView.setSubText(item.o());
                coMenuNavView.setRightTextLeftIcon(item.l());
                coMenuNavView.setRightTextLeftIconText(item.m());
                coMenuNavView.setRightTextLeftIconTextColor(item.n());
                coMenuNavView.setRightText(item.j());
                coMenuNavView.setRightImageDrawable(item.i());
                coMenuNavView.setRightTextBackground(item.k());
                coMenuNavView.setAnnotationText(item.d());
                coMenuNavView.needShowRightImage(item.w());
                coMenuNavView.setNeedNav(true);
                coMenuNavView.setItemNavDrawable(getContext().getDrawable(R.drawable.common_item_arrow));
                // First row: no top line, and a bottom line only when the next row is not the last
                // and is a divider or has a title. With [nav, divider, nav], position 0 checks 1 <
                // 2 and finds the divider, so the line is drawn; with only two rows 1 < 1 fails
                // and no line is drawn.
                if (position == 0 && item.t() != 3) {
                    coMenuNavView.setNeedTopLine(false);
                    if (position + 1 < count - 1 && (items.get(position + 1).t() == 3 || !TextUtils.isEmpty(items.get(position + 1).s()))) {
                        coMenuNavView.setNeedBottomLine(true);
                    } else {
                        coMenuNavView.setNeedBottomLine(false);
                    }
                    coMenuNavView.setmItemBackgroundDrawable(getContext().getDrawable(R.drawable.white_top_rectangle_8_with_no_stroke));
                }
                // Middle rows start with a top line; the bottom line is dropped when the next row
                // is not a divider and has no title, and this row has no annotation.
                if (position > 0 && position < items.size() - 1) {
                    coMenuNavView.setNeedTopLine(true);
                    if (items.get(position + 1).t() != 3 && TextUtils.isEmpty(items.get(position + 1).s()) && TextUtils.isEmpty(items.get(position).d())) {
                        coMenuNavView.setNeedBottomLine(false);
                    } else {
                        coMenuNavView.setNeedBottomLine(true);
                    }

                    // The top line is indented when the row above is a plain row without
                    // annotation and this row has no title; after a divider or an annotated row,
                    // an untitled row shows no top line at all.
                    if (items.get(position - 1).t() != 3 && TextUtils.isEmpty(items.get(position - 1).d())
                            && TextUtils.isEmpty(item.s())) {
                        coMenuNavView.needTopLineLeftMargin(true);
                    } else {
                        if ((items.get(position - 1).t() == 3 || !TextUtils.isEmpty(items.get(position - 1).d()))
                                && TextUtils.isEmpty(items.get(position).s())) {
                            coMenuNavView.setNeedTopLine(false);
                        }
                        coMenuNavView.needTopLineLeftMargin(false);
                    }
                    // The bottom line is indented when the next row has a title, but a row with
                    // its own title keeps it full width because the later check overrides it.
                    if (!TextUtils.isEmpty(items.get(position + 1).s())) {
                        coMenuNavView.needBottomLineLeftMargin(true);
                    }

                    if (!TextUtils.isEmpty(items.get(position).s())) {
                        coMenuNavView.needBottomLineLeftMargin(false);
                    }
                }
                // Last row: top line shown, indented when the previous row is a plain row without
                // annotation, no bottom line, and rounded bottom corners. A one-row list passes
                // both the first-row and last-row checks, so it ends with a top line and the
                // bottom-rounded background.
                if (position == items.size() - 1) {
                    coMenuNavView.setNeedTopLine(true);
                    if (position - 1 >= 0 && items.get(position - 1).t() != 3 && TextUtils.isEmpty(items.get(position - 1).d())) {
                        coMenuNavView.needTopLineLeftMargin(true);
                    } else {
                        coMenuNavView.needTopLineLeftMargin(false);
                    }
                    coMenuNavView.setNeedBottomLine(false);
                    coMenuNavView.setmItemBackgroundDrawable(getContext().getDrawable(R.drawable.white_bottom_rectangle_8_with_no_stroke));
                }

                // All nav rows route clicks to onClick, but a row whose item reports v() as false
                // is made not clickable.
                view.setOnClickListener(this);
                view.setClickable(item.v());
            } else if (view instanceof CoMenuSwitchView) {
                final CoMenuSwitchView switchView = (CoMenuSwitchView) view;
                switchView.setTopLineColor(getResources().getColor(R.color.qui_line_light));
                switchView.setBottomLineColor(getResources().getColor(R.color.qui_line_light));
                switchView.setTitleText(item.s());
                switchView.setText(item.p());
                if (item.x()) {
                    switchView.setTextBold();
                }
                // The switch starts from the item's u() value; onClick later writes the current
                // state back through A.
                switchView.setChecked(item.u());
                switchView.setAnnotationText(item.d());
                // Switch rows follow the nav rules with two differences: the first row's bottom
                // line depends only on a following divider, and the last row keeps its bottom
                // line.
                if (position == 0 && item.t() != 3) {

                    switchView.setNeedTopLine(false);
                    if (position + 1 < count - 1 && items.get(position + 1).t() == 3) {
                        switchView.setNeedBottomLine(true);
                    } else {
                        switchView.setNeedBottomLine(false);
                    }

                }
                if (position > 0 && position < items.size() - 1) {
                    switchView.setNeedTopLine(true);
                    if (items.get(position + 1).t() != 3 && TextUtils.isEmpty(items.get(position + 1).s()) && TextUtils.isEmpty(items.get(position).d())) {
                        switchView.setNeedBottomLine(false);
                    } else {
                        switchView.setNeedBottomLine(true);
                    }

                    if (items.get(position - 1).t() != 3 && TextUtils.isEmpty(items.get(position - 1).d())
                            && TextUtils.isEmpty(item.s())) {
                        switchView.needTopLineLeftMargin(true);
                    } else {
                        if ((items.get(position - 1).t() == 3 || !TextUtils.isEmpty(items.get(position - 1).d()))
                                && TextUtils.isEmpty(items.get(position).s())) {
                            switchView.setNeedTopLine(false);
                        }
                        switchView.needTopLineLeftMargin(false);
                    }
                    if (!TextUtils.isEmpty(items.get(position + 1).s())) {
                        switchView.needBottomLineLeftMargin(true);
                    }

                    // Unlike nav rows, an annotation on this row, rather than a title, keeps the
                    // bottom line full width.
                    if (!TextUtils.isEmpty(items.get(position).d())) {
                        switchView.needBottomLineLeftMargin(false);
                    }
                }
                if (position == items.size() - 1) {
                    switchView.setNeedTopLine(true);
                    if (position - 1 >= 0 && items.get(position - 1).t() != 3 && TextUtils.isEmpty(items.get(position - 1).d())) {
                        switchView.needTopLineLeftMargin(true);
                    } else {
                        switchView.needTopLineLeftMargin(false);
                    }
                    switchView.setNeedBottomLine(true);
                }

                view.setOnClickListener(this);
                view.setClickable(item.v());
            } else if (view instanceof CeDivider) {
                // Dividers are transparent spacers with the setting_item_divider_height dimension
                // and take no clicks.
                view.setBackgroundColor(getResources().getColor(R.drawable.transparent));
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.setting_item_divider_height)));
                view.setClickable(false);
            }
            addView(view);

        }
    }

    /**
     * 装载设置项数据
     *
     * @param items 设置项数据
     */
    public void initSettingItems(List<? extends CoMenuItemListView.a> items) {
        // The list is kept by reference; after changing it, call notifyDataSetChanged so the rows
        // match it again.
        this.settingsItemList = items;
        initItemViews(this.settingsItemList);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Without a listener nothing happens, not even copying a switch's state into its item.
            CoMenuItemListView.a item = (CoMenuItemListView.a) v.getTag(1385469223);
            if (v instanceof CoMenuSwitchView) {
                item.A(((CoMenuSwitchView) v).isChecked());
            }
            // The index comes from indexOf, so if equal items repeat, the position of the first
            // match is reported.
            onItemClickListener.onItemClick(v, item, settingsItemList.indexOf(item));
        }
    }

    public void notifyDataSetChanged() {
        initItemViews(this.settingsItemList);
    }

    /**
     * Menu item model that also carries a public drawable.
     */
    public static class MenuItemWithDrawable extends CoMenuItemListView.a {
        public Drawable drawable;

        public void setDrawable(Drawable d) {
            drawable = d;
        }
    }

    public void setOnItemClickListener(CoMenuItemListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
