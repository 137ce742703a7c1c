/*
 * A campaign detail header showing an image, a title, a business-type tag, registration and scene
 * time texts, and a commission badge. The caller can fill it from full campaign info, which also
 * sets both time texts, or from a lighter CampaignHeadData, which sets only the title, image and
 * badge. Times come in as epoch seconds and are turned into milliseconds for SimpleDateFormat's
 * "dd MM yy" pattern, which uses the default locale and time zone. The pattern gives three
 * space-separated fields, and handleDateMonth passes the middle one through a.a. The header call
 * setBizType is separate from setData, and the two can run in either order.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources.Id;
import com.global.seller.center.home.HomeResources.Layout2;
import com.global.seller.center.home.HomeResources.StringRes2;
import com.global.seller.center.home.HomeResources.DrawableRes2;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.wf.a;
import com.taobao.phenix.intf.Phenix;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class CampaignDetailHeaderView extends RelativeLayout {

    private RoundImageView detailHeadImg;
    private TextView detailHeadTitle;
    private TextView tagTv;
    private ViewGroup timeLayout;
    private TextView regisTimeTv;
    private TextView startTimeTv;
    private View commissionTag;

    public CampaignDetailHeaderView(Context context) {
        this(context,null);
    }

    public CampaignDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CampaignDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Layout2.view_campaign_detail_head,this);
        detailHeadImg = (RoundImageView) findViewById(Id.campaign_detail_head_img);
        detailHeadTitle = (TextView) findViewById(Id.campaign_detail_head_title);
        tagTv = (TextView) findViewById(Id.campaign_detail_head_tag);
        timeLayout = (ViewGroup) findViewById(Id.new_campaign_head_time_layout);
        regisTimeTv = (TextView) findViewById(Id.new_campaign_voucher_head_regis_end);
        startTimeTv = (TextView) findViewById(Id.new_campaign_voucher_head_start_from);
        commissionTag = findViewById(Id.campaign_widget_commission_tag);
    }

    /**
     * The checks run in a fixed order and the first match wins, so a type that passes more than
     * one check gets the tag of the earliest one. When none match, the tag is hidden.
     */
    public void setBizType(int bizType) {
        if (com.microsoft.clarity.campaign.CampaignConstants.isRdhBizType(bizType)) {
            tagTv.setVisibility(VISIBLE);
            tagTv.setText(getContext().getString(StringRes2.new_campaign_rdh_you_are_invited));
            tagTv.setBackgroundResource(DrawableRes2.campaign_head_tag_bg_invited);
            tagTv.setTextColor(Color.WHITE);

        } else if (com.microsoft.clarity.campaign.CampaignConstants.isPendingBizType(bizType)) {
            tagTv.setVisibility(VISIBLE);
            tagTv.setText(getContext().getString(StringRes2.new_campaign_flash_registration));
            tagTv.setBackgroundResource(DrawableRes2.campaign_head_tag_bg);
            tagTv.setTextColor(Color.BLACK);

        } else if (com.microsoft.clarity.campaign.CampaignConstants.isVoucherBizType(bizType)) {
            tagTv.setVisibility(VISIBLE);
            tagTv.setText(getContext().getString(StringRes2.new_campaign_flash_registration));
            tagTv.setBackgroundResource(DrawableRes2.campaign_head_tag_bg);
            tagTv.setTextColor(Color.BLACK);

            // Only this branch changes timeLayout, and the other branches leave its visibility as
            // it was.
            timeLayout.setVisibility(VISIBLE);

        } else {
            tagTv.setVisibility(GONE);
            
        }
    }

    /**
     * Here registerEndTime is in seconds, so 1000 becomes 1,000,000 ms. A null data object throws
     * inside the try, and the method then returns an empty string.
     */
    private String handleRegisEndTime(CampaignMainInfoData data) {
        String timeStrFormat = "dd MM yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeStrFormat);
        try {
            String timeStr = simpleDateFormat.format(data.registerEndTime * 1000L);
            return handleDateMonth(timeStr);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Both ends are formatted with the same pattern and joined with " - ". If formatting throws,
     * the whole range is "". If only handleDateMonth fails for one end, that end is "" but the
     * separator stays.
     */
    private String handleTimeRange(CampaignMainInfoData data) {
        if(data==null){
            return "";
        }
        String timeStrFormat = "dd MM yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeStrFormat);

        try {
            String startTime = handleDateMonth(simpleDateFormat.format(data.sceneStartTime * 1000L));
            String endTime = handleDateMonth(simpleDateFormat.format(data.sceneEndTime * 1000L));
            String finalTime = startTime + " - " + endTime;

            return finalTime;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Splits on single spaces and keeps the first and third fields around the a.a result for the
     * second. Fewer than three fields, or any exception, gives "".
     */
    private String handleDateMonth(String timeStr) {
        try {
            String[] split = timeStr.split(" ");
            String monthStr = a.a(split[1]);
            return split[0] + " " + monthStr + " " + split[2];
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * A null data object is ignored. The image is loaded asynchronously by Phenix from imgUrl.
     */
    public void setData(CampaignMainInfoData data){
        if(data==null){
            return;
        }

        detailHeadTitle.setText(data.name);
        Phenix.instance().load(data.imgUrl).into(detailHeadImg);
        regisTimeTv.setText(handleRegisEndTime(data));
        startTimeTv.setText(handleTimeRange(data));
        commissionTag.setVisibility(data.hasCommissionDiscount ? VISIBLE : GONE);
    }

    /**
     * Leaves the registration and range time texts and the tag untouched, so they keep whatever an
     * earlier call set.
     */
    public void setData(CampaignHeadData data) {
        if (data == null) {
            return;
        }

        detailHeadTitle.setText(data.title);
        Phenix.instance().load(data.head).into(detailHeadImg);
        commissionTag.setVisibility(data.hasCommissionDiscount ? VISIBLE : GONE);
    }

    /**
     * A Serializable holder for header fields, so it can be carried in an Intent or Bundle.
     */
    public static class CampaignHeadData implements Serializable {
        public String head;
        public String title;
        public String tag;
        public boolean hasCommissionDiscount;
    }
}
