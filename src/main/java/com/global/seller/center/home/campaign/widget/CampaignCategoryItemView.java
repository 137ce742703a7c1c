/*
 * A single pill-shaped category label inflated from item_campaign_category into this layout, with
 * a highlighted and a plain look that the parent row switches between. The view starts in the
 * plain look, and its text comes either from a raw string or from a status tab's value.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources.DrawableRes2;
import com.global.seller.center.home.HomeResources.Id;
import com.global.seller.center.home.HomeResources.Layout2;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

public class CampaignCategoryItemView extends RelativeLayout {

    private TextView category;

    public CampaignCategoryItemView(Context context) {
        this(context,null);
    }

    public CampaignCategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout must be inflated before initView looks up the title, and initView must run before
     * setUnClickStatus, which styles that title.
     */
    public CampaignCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Layout2.item_campaign_category,this);
        initView();
        setUnClickStatus();
    }

    private void initView() {
        category=(TextView) findViewById(Id.item_campaign_category_title);
    }

    public void setCategory(String content){
        category.setText(content);
    }

    public void setClickStatus(){
        // The highlighted look pairs a theme-colored rounded background with white text, while the
        // plain look uses a white stroked background with grey text.
        category.setBackgroundResource(DrawableRes2.theme_color_circle_15);
        category.setTextColor(Color.parseColor("#ffffff"));
    }

    public void setUnClickStatus(){
        category.setBackgroundResource(DrawableRes2.white_circle_with_stroke_15);
        category.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * A null tab is ignored, and only the text changes, so the current highlight is kept.
     */
    public void setStatus(CampaignMainInfoData.CampaignStatusTab tab) {
        if (tab == null) {
            return;
        }
        category.setText(tab.value);
    }
}
