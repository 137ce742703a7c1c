/*
 * Drives a single-purpose home-page card for the brand-store entry. onCreateView inflates its own
 * layout, rounds the background shape image and shows fixed bold title and content. setPluginData
 * then swaps in the server title, description and workflow status and wires the click and
 * learn-more span. Unlike SsuHomeFunctionEntryCard, every click goes to the /ssu/verify_brand
 * route whatever widgetType is, and the status is parsed with no type check. widgetType only
 * decides the learn-more styling and whether the status colour is forced to white.
 */
package com.global.seller.center.home.widgets.functionentry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;

import java.util.HashMap;
import java.util.Map;

public class SsuHomeOblarenMallCardWidget extends BaseSsuWidget {

    /**
     * Child views assigned in onCreateView, so they are null until it has run.
     */
    public RoundImageView bgShapeView;
    public TextView statusView;
    public TextView titleView;
    public SpannableTextView contentView;
    public View bgView;
    public View arrowView;

    public static final String DARAZMALL_TYPE = "darazmall";

    public SsuHomeOblarenMallCardWidget(Context context, WidgetClickListener widgetRegionListener) {
        // With this constructor widgetType is "SsuOblarenMallCard", which never equals
        // DARAZMALL_TYPE. The bold white "more" span and the white status color therefore apply
        // only when "darazmall" is passed to the three-argument constructor.
        this(context, "SsuOblarenMallCard", widgetRegionListener);
    }

    public SsuHomeOblarenMallCardWidget(Context context, String widgetType, WidgetClickListener widgetRegionListener) {
        super(context, widgetType, widgetRegionListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root) {
        copyButton = inflater.inflate(HomeResources.Layout2.ssu_home_oblaren_mall_entry_card, root, false);
        super.onCreateView(inflater, root);
        titleView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_title);
        statusView = copyButton.findViewById(HomeResources.Id.multi_function_card_status);
        contentView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_content);
        bgView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_bg);
        arrowView = copyButton.findViewById(HomeResources.Id.multi_function_card_arrow);
        bgShapeView = copyButton.findViewById(HomeResources.Id.dm_bg_shape);
        // The eight values are the first and last pair zero and the middle two pairs 8dp converted
        // to pixels for the device, so only some corners of the image are rounded.
        bgShapeView.setRids(new float[]{
                0, 0,
                DimensionUtil.dpToPx(context, 8), DimensionUtil.dpToPx(context, 8),
                DimensionUtil.dpToPx(context, 8), DimensionUtil.dpToPx(context, 8),
                0, 0});
        // Runs after the view lookups because it writes to titleView, contentView and statusView.
        showStaticContent();
        return copyButton;
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // A null entity or empty description leaves the static content from showStaticContent and
        // installs no click listener.
        if (pluginEntity == null || TextUtils.isEmpty(pluginEntity.description)) {
            return;
        }
        showWorkFlowStatus(pluginEntity.data);
        String contentText = pluginEntity.description;
        titleView.setText(pluginEntity.title);
        contentView.setText(contentText);
        // The route does not depend on the entity or on widgetType, so every click logs
        // clickEntrance and ClickDmEntry and opens brand verification.
        copyButton.setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("widgetName", widgetType);
            UTTrackUtil.commitClickEvent("Page_homepage", "clickEntrance", params);
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                    NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/verify_brand"))
                    .start();
            UTTrackUtil.commitClickEvent("Page_Ssu","ClickDmEntry");

        });
        // The span is added only when more has a non-empty linkUrl, which onLearnMoreClicked
        // relies on. The text becomes description, space, more title and a zero-width space.
        if (pluginEntity.more != null && !TextUtils.isEmpty(pluginEntity.more.linkUrl)) {
            contentText = contentText + " " + pluginEntity.more.title + "\u200B";
            contentView.setText(contentText);
            SpannableTextView.SpannableModule sss = new SpannableTextView.SpannableModule();
            sss.text = pluginEntity.more.title;
            if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
                sss.textStyle = Typeface.BOLD;
                sss.spannableColor = ContextCompat.getColor(context, HomeResources.ColorRes2.white);
                sss.underline = true;
            }
            sss.clickListener = v -> onLearnMoreClicked(pluginEntity, v);
            contentView.setSpannableText(sss);
        }
    }

    /**
     * Parses on every widgetType, unlike the function entry card. An empty string, a missing key
     * or an unknown code leaves the status view unchanged.
     */
    public final void showWorkFlowStatus(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        JSONObject dataObject = JSON.parseObject(dataStr);
        if (dataObject != null && dataObject.containsKey("workFlowStatus")) {
            String workFlowStatus = dataObject.getString("workFlowStatus");
            String statusText = resolveStatusText(workFlowStatus);
            if (!TextUtils.isEmpty(statusText)) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(statusText);
            }
        }
    }

    public final void showStaticContent() {
        // Loads the bold font from resources and applies it to the title only.
        Typeface dBold = ResourcesCompat.getFont(context, HomeResources.FontRes.oblaren_bold);
        titleView.setTypeface(dBold);
        titleView.setText("AcmeStore");
        contentView.setText("Are you a brand owner / authorized distributor? Become an AcmeStore Seller! Learn More");
        // White is only the starting colour: resolveStatusText recolours the status for the review
        // and reject codes unless widgetType is DARAZMALL_TYPE.
        statusView.setTextColor(Color.WHITE);
    }

    /**
     * Recognises only the two DMALL codes; the DG codes that SsuHomeFunctionEntryCard handles
     * return "" here. For example, "BPMS_APPLY_DG_REJECT" leaves the status hidden.
     */
    public final String resolveStatusText(String workFlowStatus) {
        String statusText = "";
        if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DMALL_APPROVAING")) {
            statusText = "Under Review";
            statusView.setTextColor(getRootView().getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
        } else if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DMALL_REJECT")) {
            statusText = "Rejected";
            statusView.setTextColor(Color.RED);
        }
        if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
            statusView.setTextColor(getRootView().getResources().getColor(HomeResources.ColorRes2.white));
        }
        return statusText;
    }

    /**
     * Opens more.linkUrl in the container page and logs learnMore with that url; there is no
     * per-type dialog as in the function entry card.
     */
    private void onLearnMoreClicked(SsuPluginEntity pluginEntity, View v) {
        ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, pluginEntity.more.linkUrl, "");
        Map<String, String> params = new HashMap<>();
        params.put("url", pluginEntity.more.linkUrl);
        UTTrackUtil.commitClickEvent("Page_homepage", "learnMore", params);
    }

}
