/*
 * A horizontally scrolling row of CampaignCategoryItemView pills that the caller fills either from
 * plain strings or from status tabs. Each fill replaces every pill in one shared container, so the
 * latest call decides what is shown. The first pill starts highlighted, and each pill carries its
 * position as a tag. A tap reports that position, plus the status tab at the same index if there
 * is one, to the listener and then moves the highlight to the tapped pill. The tab lookup always
 * uses statusTabList, even when the row was filled from strings, in which case the tab is null
 * unless tabs were set before.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class CampaignCategoryView extends HorizontalScrollView implements View.OnClickListener {

    private LinearLayout container;
    /**
     * This gap goes on the left of every pill except the first, so the first pill sits right on
     * the container's 20dp padding.
     */
    private int marginOfCategories = DisplayMetricsUtil.dpToPx(16);
    private OnItemClickListener listener;
    private List<String> categories = new ArrayList<>();
    private List<CampaignMainInfoData.CampaignStatusTab> statusTabList = new ArrayList<>();

    public CampaignCategoryView(Context context) {
        this(context,null);
    }

    public CampaignCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CampaignCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A HorizontalScrollView takes a single direct child, so all pills go into this one
        // horizontal LinearLayout.
        container = new LinearLayout(context);
        container.setPadding(DisplayMetricsUtil.dpToPx(20), 0, DisplayMetricsUtil.dpToPx(20), 0);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }


    /**
     * Rebuilds the row from categories. Pills are added in list order, so each pill's tag equals
     * its child position in the container, which onClick depends on when it moves the highlight.
     */
    private void setCategoryData(){
        if(container.getChildCount()>0){
            container.removeAllViews();
        }

        for(int i=0;i<categories.size();i++){
            CampaignCategoryItemView subCategory = new CampaignCategoryItemView(getContext());
            subCategory.setCategory(categories.get(i));
            // The tag is stored as a boxed Integer, and onClick casts it back to an int.
            subCategory.setTag(i);
            subCategory.setOnClickListener(this);
            LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i != 0){
                marginLayoutParams.leftMargin = marginOfCategories;
            }else{ 
                subCategory.setClickStatus();
            }
            container.addView(subCategory, marginLayoutParams);
        }
    }

    /**
     * Does the same as setCategoryData but takes each pill's text from a status tab, and a null
     * entry leaves that pill's text as inflated. With three tabs, pill 0 is highlighted with no
     * margin and pills 1 and 2 each get a 16dp left margin.
     */
    private void setStatusTabData() {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        for (int i = 0; i < statusTabList.size(); i++) {
            CampaignCategoryItemView categoryItemView = new CampaignCategoryItemView(getContext());
            categoryItemView.setStatus(statusTabList.get(i));
            categoryItemView.setTag(i);
            categoryItemView.setOnClickListener(this);
            LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                marginLayoutParams.leftMargin = marginOfCategories;
            } else {
                categoryItemView.setClickStatus();
            }
            container.addView(categoryItemView, marginLayoutParams);
        }
    }

    /**
     * Reports the tapped index and its status tab to the listener, then highlights only that item.
     * Any exception, such as a failed tag or view cast, is swallowed and leaves the
     * selection unchanged.
     */
    @Override
    public void onClick(View v) {
        if(!(v instanceof CampaignCategoryItemView)){
            return;
        }
        try {
            int index = (int) v.getTag();
            if (listener != null) {
                CampaignMainInfoData.CampaignStatusTab statusTab = null;
                if (statusTabList != null && index >= 0 && index < statusTabList.size()) {
                    statusTab = statusTabList.get(index);
                }
                listener.clickItem(index, statusTab);
            }
            if (-1 == index) {
                return;
            }
            CampaignCategoryItemView categoryItemView = (CampaignCategoryItemView) v;
            // This loop compares child positions with the tag index, so the tapped pill is
            // highlighted and every other child is set back to the plain look.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (i == index) {
                    categoryItemView.setClickStatus();
                } else {
                    CampaignCategoryItemView subCategory = (CampaignCategoryItemView) container.getChildAt(i);
                    subCategory.setUnClickStatus();
                }
            }
        } catch (Exception e) {

        }
    }

    public void setOnTabClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * The list is copied into the view's own list. A null list is ignored and leaves the row as it
     * is, while an empty list clears every pill.
     */
    public void setCategories(List<String> categories){
        if(categories==null){
            return;
        }
        this.categories.clear();
        this.categories.addAll(categories);
        setCategoryData();
    }

    /**
     * Follows the same copy and null rules as setCategories, and it also supplies the tabs that
     * onClick passes to the listener.
     */
    public void setStatusData(List<CampaignMainInfoData.CampaignStatusTab> tabs) {
        if (tabs == null) {
            return;
        }
        statusTabList.clear();
        statusTabList.addAll(tabs);
        setStatusTabData();
    }
}
