/*
 * Shows a home-page voucher card and lets the seller create the suggested voucher from it. The
 * widget data model is parsed into a VoucherEntity in two places. createWidgetView decides whether
 * to inflate the card layout or use a bare View. bindData then fills the card through updateView,
 * which also builds one inner row with buildVoucherView according to the voucher kind. The create
 * button sends the stored entity to VoucherPresenter, and createVoucherSuccess and
 * createVoucherFailed are the contract callbacks for the outcome.
 */
package com.global.seller.center.home.widgets.voucher;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.DisplayUtils;
import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import tracking.AppTracker;
import event.LocalEventBus;
import service.ServiceLocator;

public class VoucherWidget extends BaseWidget implements IVoucherContract.View<VoucherEntity> {
    /**
     * Set only by updateView, so it stays null until the first successful bind;
     * createVoucherRequest returns early while it is null, and the tracking calls read cardType
     * from it.
     */
    public VoucherEntity voucherEntity;
    public TextView subTitleView;
    public LinearLayout voucherContainer;
    public TextView createButton;
    public TextView rocketView;
    /**
     * The presenter is built with this widget as its view, so it exists before any layout is
     * created.
     */
    public VoucherPresenter presenter = new VoucherPresenter(this);

    public VoucherWidget(Context context, WidgetClickListener clickListener) {
        super(context, "VoucherWidget", clickListener);
    }

    @Override
    public void bindData() {
        // This parses the same model that createRootView parsed. The empty-cardType decision
        // therefore matches the view that was created, and updateView never touches child views
        // that were not looked up.
        String cardJson = ((JSONObject) widgetData.data.model).toString();
        VoucherEntity voucherEntity = JSON.parseObject(cardJson, VoucherEntity.class);

        updateView(voucherEntity);
    }

    @Override
    public void createVoucherFailed(String reason) {
        // A null or empty reason falls back to the generic service-error string, so the toast is
        // never blank.
        ToastUtils.showToast(context, TextUtils.isEmpty(reason) ? context.getString(R.string.lazada_mtop_serviceerror) : reason);
    }

    @Override
    public void createVoucherSuccess(boolean h5) {
        // The success click is tracked under the current cardType before the toast and navigation.
        AppTracker.trackClick("Page_homepagev2", "Page_homepagev2_promotion_voucher_click_create_success", voucherEntity.cardType, null, null);
        ToastUtils.showSuccessToast(context, context.getString(R.string.lzd_promotion_voucher_create_success_tips));
        INavigatorService service = ServiceLocator.getInstance().getService(INavigatorService.class);
        // The h5 flag chooses the destination: the web create-voucher page when true, otherwise
        // the mini-app link.
        service.navigate(context, h5 ? VoucherLinks.H5_CREATE_VOUCHER_URL : "mini://platformapi/startapp?_ariver_appid=YOUR_MINI_APP_ID&_main_process=true&enableKeepAlive=NO&hideTitleBar=true");
        // Posts a local event tagged "home_promotion_card" so other listeners on the bus can react
        // to the new voucher.
        LocalEventBus.getInstance().post(new LocalMessage(37, "home_promotion_card"));
    }

    @Override
    public String getUTPageName() {
        // Each call records an exposure event as a side effect, and the method returns an empty
        // page name.
        AppTracker.trackExposure("Page_homepagev2","Page_homepagev2_promotion_voucher_expose", voucherEntity.cardType, null, null);
        return "";
    }

    @Override
    public View createWidgetView(LayoutInflater inflater, ViewGroup parent) {
        rootView = createRootView(inflater, parent);
        // When createRootView returned the placeholder View, this check fails and the child-view
        // fields stay null; updateView only uses them when cardType is non-empty.
        if (rootView instanceof ViewGroup) {
            subTitleView = ((TextView) rootView.findViewById(R.id.voucher_card_sub_title));
            voucherContainer = ((LinearLayout) rootView.findViewById(R.id.voucher_card_layout));
            createButton = ((TextView) rootView.findViewById(R.id.voucher_card_btn));
            rocketView = ((TextView) rootView.findViewById(R.id.voucher_card_rocket));
            // Clicking the button goes through onCreateButtonClick to createVoucherRequest.
            createButton.setOnClickListener(this::onCreateButtonClick);
        }
        return rootView;
    }

    private void onCreateButtonClick(View view) {
        createVoucherRequest();
    }

    public final void createVoucherRequest() {
        if (voucherEntity == null) {return;}
        AppTracker.trackClick("Page_homepagev2","Page_homepagev2_promotion_voucher_click_create", voucherEntity.cardType, null, null);
        // The whole entity is sent to the presenter as a fastjson string, not just its id or type.
        presenter.createVoucher(JSON.toJSONString(voucherEntity));
    }

    public final View createRootView(LayoutInflater inflater, ViewGroup parent) {
        String cardJson = ((JSONObject) widgetData.data.model).toString();
        VoucherEntity voucherEntity = JSON.parseObject(cardJson, VoucherEntity.class);

        // no card type: use an empty placeholder view
        if (TextUtils.isEmpty(voucherEntity.cardType)) {
            return new View(context);
        }

        // The layout is inflated with attachToRoot false, so the caller that receives the returned
        // view adds it to the parent.
        View voucherView = inflater.inflate(R.layout.home_voucher_layout, parent, false);

        return voucherView;
    }

    public final View buildVoucherView(VoucherEntity voucherEntity) {
        View rowView = null;
        // Regular, follower and new-buyer vouchers share one layout. Special-product and
        // flexi-combo vouchers each have their own layout, and any other kind yields null.
        if (voucherEntity.isRegularVoucher() || voucherEntity.isFollowerVoucher() || voucherEntity.isNewBuyerVoucher()) {
            rowView = LayoutInflater.from(context).inflate(R.layout.home_voucher_layout_regular, voucherContainer, false);
            TextView discountText = (TextView) rowView.findViewById(R.id.voucher_regular_discount);
            TextView minSpendText = (TextView) rowView.findViewById(R.id.voucher_regular_min_spend);
            TextView minSpendAmountText = (TextView) rowView.findViewById(R.id.voucher_regular_min_spend_amount);
            TextView titleText = (TextView) rowView.findViewById(R.id.voucher_regular_title);
            TextView scopeText = (TextView) rowView.findViewById(R.id.voucher_regular_scope);
            TextView timeLineText = (TextView) rowView.findViewById(R.id.voucher_regular_time_line);
            discountText.setText(voucherEntity.offeringMoneyValueOffText);
            // Each text field falls back to a string resource when the entity value is empty, so
            // the row never shows blank labels except the discount, amount and time texts.
            minSpendText.setText(TextUtils.isEmpty(voucherEntity.minSpend) ? context.getString(R.string.lazada_home_voucher_min_spend) : voucherEntity.minSpend);
            minSpendAmountText.setText(voucherEntity.criteriaOverMoneyText);
            titleText.setText(TextUtils.isEmpty(voucherEntity.title) ? context.getString(R.string.lazada_home_voucher_title) : voucherEntity.title);
            scopeText.setText(TextUtils.isEmpty(voucherEntity.subTitle) ? context.getString(R.string.lazada_home_voucher_sub_title) : voucherEntity.subTitle);
            timeLineText.setText(voucherEntity.getTimeText());
        } else if (voucherEntity.isSpecialProductVoucher()) {
            rowView = LayoutInflater.from(context).inflate(R.layout.home_voucher_layout_special, voucherContainer, false);
            TextView titleText = (TextView) rowView.findViewById(R.id.voucher_special_title);
            LinearLayout imageList = (LinearLayout) rowView.findViewById(R.id.voucher_special_img_layout);
            // Each product image is a 60dp square, and every image after the first gets a 10dp
            // left margin. With three products the strip is 60+10+60+10+60 = 200dp wide.
            int cellWidth = DisplayUtils.dp2px(context, 60);
            for (int i = 0; i < voucherEntity.productList.size(); i++) {
                ProductEntity product = voucherEntity.productList.get(i);
                TUrlImageView imageView = new TUrlImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellWidth);
                if (i != 0) {
                    params.leftMargin = DisplayUtils.dp2px(context, 10);
                }
                imageView.setLayoutParams(params);
                imageView.setImageUrl(product.mainImageUrl);
                imageList.addView(imageView);
            }
            // The title is a template. "Spend {0} get {1} off" with criteria "$20" and offer "$5"
            // becomes "Spend <b>$20</b> get <b>$5</b> off" with a dark colour attribute, and
            // Html.fromHtml renders the bold parts.
            String title = voucherEntity.title.replace("{0}", "<b color='#111111'>" + voucherEntity.criteriaOverMoneyText + "</b>")
                    .replace("{1}", "<b color='#111111'>" + voucherEntity.offeringMoneyValueOffText + "</b>");
            titleText.setText(Html.fromHtml(title));
        } else if (voucherEntity.isFlexiComboVoucher()) {
            rowView = LayoutInflater.from(context).inflate(R.layout.home_voucher_layout_flexi_combo, voucherContainer, false);
            TextView titleText = (TextView) rowView.findViewById(R.id.voucher_flexi_combo_title);

            // Flexi-combo uses the same {0}/{1} substitution as the special-product title but
            // shows no product images.
            String title = voucherEntity.title.replace("{0}", "<b color='#111111'>" + voucherEntity.criteriaOverMoneyText + "</b>")
                    .replace("{1}", "<b color='#111111'>" + voucherEntity.offeringMoneyValueOffText + "</b>");
            titleText.setText(Html.fromHtml(title));
        }
        // Null when the voucher kind matches no branch; updateView then leaves the container
        // empty.
        return rowView;
    }

    @Override
    public void updateView(VoucherEntity voucherEntity) {
        // A null entity is ignored and the previously shown data and stored entity stay as they
        // were.
        if (voucherEntity == null) {return;}

        this.voucherEntity = voucherEntity;
        if (TextUtils.isEmpty(voucherEntity.cardType)) {
            // With no card type the card is collapsed to zero height rather than removed. This
            // relies on rootView already having layout params from its parent.
            rootView.getLayoutParams().height = 0;
            rootView.requestLayout();
        }else {
            String subTitle = context.getResources().getString(R.string.lazada_home_voucher_card_sub_title);
            subTitleView.setText(TextUtils.isEmpty(this.voucherEntity.cardTips) ? subTitle : this.voucherEntity.cardTips);
            String button = context.getResources().getString(R.string.lazada_home_create_regular_voucher);
            createButton.setText(TextUtils.isEmpty(voucherEntity.button) ? button : voucherEntity.button);
            // The rocket line is shown only when an uplift rate is present. For tip "Boost sales
            // by {0}" and rate "15%", the rate is inserted in bold with its own colour.
            rocketView.setVisibility(TextUtils.isEmpty(voucherEntity.recommendUpliftRate) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(voucherEntity.recommendUpliftRate)) {
                String content = voucherEntity.upliftRateTip.replace("{0}", "<b color='#FE4F65'>" + voucherEntity.recommendUpliftRate + "</b>");
                rocketView.setText(Html.fromHtml(content));
            }
            // Existing rows are cleared first, so repeated binds replace the voucher row instead
            // of stacking rows.
            voucherContainer.removeAllViews();
            View rowView = buildVoucherView(voucherEntity);
            if (rowView != null) {
                voucherContainer.addView(rowView);
            }
        }
    }
}
