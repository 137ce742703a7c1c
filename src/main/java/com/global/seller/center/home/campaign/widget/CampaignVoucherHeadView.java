/*
 * Fills the header of a voucher campaign: image, title, and the collectible, redeemable and
 * editable date ranges from CampaignMainInfoData, or in cover mode the status, redeemable quantity
 * and discount type from a VoucherItemDto. Timestamps in seconds are formatted as day, month and
 * year, with the month token passed through a.a. setData should run before setStatus. setStatus
 * decides the deactivate button's visibility from the stored campaign data and does nothing while
 * that data is null.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.wf.a;
import com.taobao.phenix.intf.Phenix;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CampaignVoucherHeadView extends LinearLayout {

    public CampaignVoucherHeadView(Context context) {
        this(context, null);
    }

    private RoundImageView headImg;

    private TextView headTitle;

    private TextView collectTimeRange;

    private TextView redeemTimeRange;

    private TextView editableTimeRange;

    private ViewGroup statusLine;

    private ViewGroup editableLine;

    private ViewGroup collectLine;

    private ViewGroup redeemLine;

    private ViewGroup paramLine;

    private TextView statusTv;

    private TextView qtyValueTv;

    private TextView discountValueTv;

    private TextView editTv;

    private TextView deActiveBt;

    private View.OnClickListener clickDeActiveListener;

    private CampaignMainInfoData mainInfoData;

    private int status;

    /**
     * Splits on single spaces, replaces the middle token with what a.a returns for it, and joins
     * the three parts again. Any exception, such as input with fewer than three parts, yields an
     * empty string instead of a partial date.
     */
    private String handleDateMonth(String original) {
        String monthOriginal;
        String dateResult = "";
        try {
            String[] dateArray = original.split(" ");
            monthOriginal = dateArray[1];

            String month = a.a(monthOriginal);

            dateResult = dateArray[0] + " " + month + " " + dateArray[2];
        } catch (Exception e) {
            // ignore
        }
        return dateResult;
    }

    private String handleTimeRange(long startTime, long endTime) {
        try {
            // A new formatter is built per call and uses the device's default locale and time
            // zone. Its pattern produces three space-separated parts, as handleDateMonth expects.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MM yy");

            // Inputs are in seconds; multiplying by 1000L gives the milliseconds that Date
            // expects.
            String startDate = formatter.format(new Date(startTime * 1000L));

            String endDate = formatter.format(new Date(endTime * 1000L));

            // A side that fails contributes an empty string, so if both sides fail the text is
            // just "-".
            return handleDateMonth(startDate) + "-" + handleDateMonth(endDate);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    private void initView() {
        headImg = findViewById(HomeResources.Id.campaign_voucher_head_img);
        headTitle = findViewById(HomeResources.Id.campaign_voucher_head_title);
        collectTimeRange = findViewById(HomeResources.Id.campaign_voucher_head_end_time);
        redeemTimeRange = findViewById(HomeResources.Id.campaign_voucher_head_start_time);

        statusLine = findViewById(HomeResources.Id.campaign_voucher_head_status_line);
        collectLine = findViewById(HomeResources.Id.campaign_voucher_head_collect_line);
        editableLine = findViewById(HomeResources.Id.campaign_voucher_head_editable_line);
        redeemLine = findViewById(HomeResources.Id.campaign_voucher_head_redeem_line);
        paramLine = findViewById(HomeResources.Id.campaign_voucher_head_param_line);


        deActiveBt = findViewById(HomeResources.Id.campaign_voucher_head_deactive_bt);

        statusTv = findViewById(HomeResources.Id.campaign_voucher_head_status);
        editTv = findViewById(HomeResources.Id.campaign_voucher_head_edit);
        qtyValueTv = findViewById(HomeResources.Id.campaign_voucher_head_param_qty_value);

        discountValueTv = findViewById(HomeResources.Id.campaign_voucher_head_param_discount_type);

        // The wrapper reads the field at click time, so the listener can be set or replaced after
        // inflation. With no listener set, a tap does nothing.
        deActiveBt.setOnClickListener(view -> {
            if(clickDeActiveListener != null){
                clickDeActiveListener.onClick(view);
            }
        });

        editableTimeRange = findViewById(HomeResources.Id.campaign_voucher_editable_time);

    }

    /**
     * A null argument leaves the view untouched. Without voucher config the method stops after the
     * image and title, so all three ranges keep their previous text. This includes the editable
     * range, even though its times come from data itself.
     */
    public void setData(CampaignMainInfoData data) {
        if (data == null) {
            return;
        }
        this.mainInfoData = data;
        setHeadImg(data.imgUrl);
        setHeadTitle(data.name);

        CampaignMainInfoData.VoucherConfigInfo configInfo = data.voucherConfigInfo;
        if (configInfo == null) {
            return;
        }

        // Each range goes through handleTimeRange, so a formatting failure shows an empty or "-"
        // text instead of throwing.
        setCollectTimeRange(configInfo.collectibleDateStartTime, configInfo.collectibleDateEndTime);

        setRedeemTimeRange(data.voucherConfigInfo.redeemableDateStartTime, data.voucherConfigInfo.redeemableDateEndTime);

        setEditableTimeRange(data.editableStartTime, data.editableEndTime);
    }

    public void setIsCover(boolean isCover, VoucherItemDto data) {
        if (data == null) return;

        // Only the true case changes anything. False leaves every line's visibility and text as
        // the layout or an earlier call left them.
        if (isCover) {
            statusLine.setVisibility(VISIBLE);
            collectLine.setVisibility(GONE);
            editableLine.setVisibility(GONE);
            redeemLine.setVisibility(GONE);
            paramLine.setVisibility(VISIBLE);

            statusTv.setText(data.getStatusDesc());
            // Concatenating with "" hands setText text rather than a number, because setText's int
            // overload takes a resource id.
            qtyValueTv.setText("" + data.getCanRedeemedCount());
            discountValueTv.setText(data.getDiscountTypeDisplay());

            // The voucher name overwrites the campaign title that setData set.
            setHeadTitle(data.getVoucherName());
        }
    }

    public CampaignVoucherHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignVoucherHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before initView, because its findViewById lookups search the
        // inflated children.
        LayoutInflater.from(context).inflate(HomeResources.Layout2.view_voucher_head, this);

        initView();
    }

    public void setHeadImg(String img) {
        Phenix.instance().load(img).into(headImg);
    }

    public void setHeadTitle(String title) {
        headTitle.setText(title);
    }

    public void setCollectTimeRange(long start, long end) {
        collectTimeRange.setText(handleTimeRange(start, end));
    }

    public void setRedeemTimeRange(long start, long end) {
        redeemTimeRange.setText(handleTimeRange(start, end));
    }

    public void setEditableTimeRange(long start, long end) {
        editableTimeRange.setText(handleTimeRange(start, end));
    }

    /**
     * Shares the button with setStatus, and whichever call runs last decides its visibility.
     */
    public void showDeActiveBt(boolean isShow) {
        deActiveBt.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setDeActiveClickListener(View.OnClickListener clickDeActiveListener) {
        this.clickDeActiveListener = clickDeActiveListener;
    }

    public void setStatus(int status){
        if(mainInfoData != null){
            // The button shows only when status is 2 and the campaign is inside its register,
            // presale-init or editable window. Any other combination hides it.
            if(com.microsoft.clarity.eg.CampaignHelper.isInRegisterTime(mainInfoData) || com.microsoft.clarity.eg.CampaignHelper.isInPresaleInitTime(mainInfoData) || com.microsoft.clarity.eg.CampaignHelper.isInEditableTime(mainInfoData)) {
                if(status == 2){
                    deActiveBt.setVisibility(VISIBLE);
                }
                else {
                    deActiveBt.setVisibility(GONE);
                }
            }
            else {
                deActiveBt.setVisibility(GONE);
            }
        }
    }
}
