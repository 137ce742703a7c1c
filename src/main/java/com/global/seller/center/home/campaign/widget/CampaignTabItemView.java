/*
 * A campaign tab button made of an icon, a title and a dot, dimmed to half alpha until the owner
 * marks it as selected. setData picks the icon from the tab code and sets the title from the tab's
 * value. Selection is shown only through alpha, with the same drawables in both states.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources.DrawableRes2;
import com.global.seller.center.home.HomeResources.Id;
import com.global.seller.center.home.HomeResources.Layout2;
import com.global.seller.center.home.campaign.dto.CampaignTab;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public class CampaignTabItemView extends RelativeLayout {

    /**
     * These three codes are the values that obtainTabImgByCode recognises in tabCode.
     */
    public static final String TAB_CODE_MY = "myCampaigns";

    public static final String TAB_CODE_AVAILABLE = "available";

    public static final String TAB_CODE_INELIGIBLE = "ineligibleCampaigns";

    private ImageView tabImg;
    private TextView tabTitle;
    private CircleImageView tabPoint;

    public CampaignTabItemView(Context context) {
        this(context,null);
    }

    public CampaignTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CampaignTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Layout2.campaign_tab_item,this);
        initView();
    }

    private void initView(){
        tabImg=(ImageView) findViewById(Id.campaign_tab_item_img);
        tabTitle=(TextView) findViewById(Id.campaign_tab_item_title);
        tabPoint=(CircleImageView) findViewById(Id.campaign_tab_item_point);
        // Every tab starts dimmed, so the owner must call setClickStatus on whichever tab is
        // selected.
        setUnClickStatus();
    }

    /**
     * A null tab is ignored, and both the icon and the title are replaced on every call.
     */
    public void setData(CampaignTab itemData){
        if(itemData==null){
            return;
        }

        tabImg.setImageResource(obtainTabImgByCode(itemData));

        tabTitle.setText(itemData.value);
    }

    /**
     * Unknown codes get the same icon as the available tab.
     */
    private int obtainTabImgByCode(CampaignTab itemData){
        switch (itemData.tabCode){
            case TAB_CODE_MY:
                return DrawableRes2.campaign_tab_3;
            case TAB_CODE_AVAILABLE:
                return DrawableRes2.campaign_tab_1;
            case TAB_CODE_INELIGIBLE:
                return DrawableRes2.campaign_tab_4;
            default:
                return DrawableRes2.campaign_tab_1;
        }
    }

    /**
     * Restores full opacity on all three child views. setUnClickStatus sets the same three views
     * to 0.5.
     */
    public void setClickStatus(){
        tabImg.setAlpha(1f);
        tabTitle.setAlpha(1f);
        tabPoint.setAlpha(1f);
    }

    public void setUnClickStatus(){
        tabImg.setAlpha(0.5f);
        tabTitle.setAlpha(0.5f);
        tabPoint.setAlpha(0.5f);
    }
}
