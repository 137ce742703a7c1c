/*
 * Drives one home-page entry card whose content and click behaviour depend on widgetType, compared
 * against the five type constants below. onCreateView inflates the layout, finds the child views
 * and fills them with fixed per-type text and images. setPluginData later does several things: it
 * replaces title and content from the server entity, shows a workflow status, reports the entity,
 * and installs the card click and an optional learn-more span. The digital-goods path loops back:
 * its dialog's callbacks show loading and then call refreshDgStatus, whose mtop reply feeds
 * applyWorkflowStatus again. The view fields stay null until onCreateView has run, so
 * setPluginData has to come after it.
 */
package com.global.seller.center.home.widgets.functionentry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.views.DgListDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.fh.a;
import com.microsoft.clarity.pm.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsuHomeFunctionEntryCard extends BaseSsuWidget {

    /**
     * Child views of the inflated card, assigned in onCreateView and null before it.
     */
    public ImageView logoView;
    public ImageView bgShapeView;
    public TextView statusView;
    public TextView titleView;
    public SpannableTextView contentView;
    public View bgView;
    public ImageView arrowView;
    /**
     * Every branch compares these against widgetType with TextUtils.equals. A widgetType matching
     * none of them gets no static content, no status and no reporting, and its click only logs
     * clickEntrance.
     */
    public static final String PACKAGE_TYPE = "package";
    public static final String DARAZMALL_TYPE = "darazmall";
    public static final String DIGITALGOODS_TYPE = "digitalgoods";
    public static final String LIVECHAT_TYPE = "livechat";
    public static final String FACEBOOK_TYPE = "facebook";
    /**
     * Requested by refreshDgStatus with an empty parameter map; the reply's "model" object carries
     * the workFlowStatus.
     */
    public static final String DIGITALGOODS_DATA_API = "mtop.oblaren.merchant.homepage.plugin.digitalgoods.data";
    public static final String DARAZMALL_DATA_API = "mtop.oblaren.merchant.homepage.plugin.darazmall.data";

    /**
     * Passes "SsuHomeFunctionEntryCard" as widgetType, which equals none of the type constants, so
     * a card built this way has only generic behaviour.
     */
    public SsuHomeFunctionEntryCard(Context context, WidgetClickListener widgetRegionListener) {
        this(context, "SsuHomeFunctionEntryCard", widgetRegionListener);
    }

    public SsuHomeFunctionEntryCard(Context context, String widgetType, WidgetClickListener widgetRegionListener) {
        super(context, widgetType, widgetRegionListener);
    }

    /**
     * @param pluginEntity data input
     */
    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // Without a description the whole entity is ignored. The static text from
        // bindStaticContent stays, and this call installs no click listener.
        if (pluginEntity == null || TextUtils.isEmpty(pluginEntity.description)) {
            return;
        }
        // pluginEntity.data is the raw JSON string that applyWorkflowStatus scans for
        // workFlowStatus.
        applyWorkflowStatus(pluginEntity.data);
        reportEntity(pluginEntity);
        String contentText = pluginEntity.description;
        titleView.setText(pluginEntity.title);
        contentView.setText(contentText);
        // setOnClickListener replaces any earlier listener on the root view. The lambda captures
        // this pluginEntity, so a later setPluginData call rebinds clicks to the newer entity.
        copyButton.setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("widgetName", widgetType);
            // Every click logs clickEntrance with the widget type before the type-specific branch
            // runs.
            UTTrackUtil.commitClickEvent("Page_homepage", "clickEntrance", params);
            if (TextUtils.equals(widgetType, PACKAGE_TYPE)) {
                UTTrackUtil.commitClickEvent("Page_Ssu", "ClickPackageMaterialEntry");
                if (!TextUtils.isEmpty(pluginEntity.linkUrl)) {
                    try {
                        Uri uri = Uri.parse(buildOblarenUrl(pluginEntity.linkUrl));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from parsing or startActivity, such as
                        // ActivityNotFoundException when nothing handles the scheme, falls back to
                        // opening the raw linkUrl in the container page.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, pluginEntity.linkUrl, "");
                    }
                }
            } else if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
                // Goes to the in-app /ssu/verify_brand route built from the configured scheme and
                // host; the entity's linkUrl is not used on this path.
                Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                        NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/verify_brand"))
                        .start();
                UTTrackUtil.commitClickEvent("Page_Ssu","ClickDmEntry");

            } else if (TextUtils.equals(widgetType, DIGITALGOODS_TYPE)) {
                UTTrackUtil.commitClickEvent("Page_Ssu","ClickDgEntry");
                ArrayList<UIEntity.Option> optionList = new ArrayList<>();
                DgListDialog mForbiddenWordDialog = new DgListDialog(context, context.getString(HomeResources.StringRes2.ssu_dg_goods_declare_digital_category), optionList);
                // Call order between the two callbacks matters: startRequest shows the loading
                // state, and doneRequest starts refreshDgStatus, whose reply is where that loading
                // state is hidden again.
                mForbiddenWordDialog.setCallback(new DgListDialog.IDgListCallback() {
                    @Override
                    public void doneRequest() {
                        refreshDgStatus();
                    }

                    @Override
                    public void startRequest() {
                        showLoading();
                    }
                });
                mForbiddenWordDialog.show();
            } else if (TextUtils.equals(widgetType, FACEBOOK_TYPE)) {
                // Both the Facebook and live-chat branches do nothing beyond the clickEntrance log
                // when linkUrl is empty.
                if (!TextUtils.isEmpty(pluginEntity.linkUrl)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, pluginEntity.linkUrl, "");
                    UTTrackUtil.commitClickEvent("Page_Ssu","ClickFbGroupEntry");

                }
            } else if (TextUtils.equals(widgetType, LIVECHAT_TYPE)) {
                if (!TextUtils.isEmpty(pluginEntity.linkUrl)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, pluginEntity.linkUrl, "");
                    UTTrackUtil.commitClickEvent("Page_Ssu","ClickLiveChatEntry ");
                }
            }
        });
        // The learn-more span is added only when more carries a non-empty linkUrl, which is why
        // onLearnMoreClicked can read more.linkUrl without a check.
        if (pluginEntity.more != null && !TextUtils.isEmpty(pluginEntity.more.linkUrl)) {
            contentText = contentText + " " + pluginEntity.more.title + "\u200B";
            contentView.setText(contentText);
            SpannableTextView.SpannableModule sss = new SpannableTextView.SpannableModule();
            sss.text = pluginEntity.more.title;
            // Only the DARAZMALL_TYPE card styles the span bold, white and underlined to match its
            // white-on-image theme; other types keep the SpannableModule defaults.
            if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
                sss.textStyle = Typeface.BOLD;
                sss.spannableColor = ContextCompat.getColor(context, HomeResources.ColorRes2.white);
                sss.underline = true;
            }
            sss.clickListener = v -> onLearnMoreClicked(pluginEntity, v);
            contentView.setSpannableText(sss);
        }
    }

    /** Asks the digital-goods application's status again (after a declaration) and shows it. */
    public void refreshDgStatus() {
        // The reply runs on the listener, and both outcomes hide the loading that the dialog's
        // startRequest showed.
        NetUtil.requestMtop(DIGITALGOODS_DATA_API, new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String retMsg, org.json.JSONObject data) {
                hideLoading();
                // A missing data or model object turns into null, and applyWorkflowStatus returns
                // early on it, so the status view keeps what it showed before.
                org.json.JSONObject model = data == null ? null : data.optJSONObject("model");
                applyWorkflowStatus(model == null ? null : model.toString());
            }

            @Override
            public void onResponseError(String api, String retMsg, org.json.JSONObject data) {
                hideLoading();
            }
        });
    }

    /**
     * Hands the entity on with a fixed key, "live_chat" for LIVECHAT_TYPE and "package_material"
     * for PACKAGE_TYPE; every other type reports nothing.
     */
    public final void reportEntity(SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }
        if (TextUtils.equals(widgetType, LIVECHAT_TYPE)) {
            com.microsoft.clarity.fh.b.b().c("live_chat", pluginEntity);
        } else if (TextUtils.equals(widgetType, PACKAGE_TYPE)) {
            com.microsoft.clarity.fh.b.b().c("package_material", pluginEntity);
        }
    }

    /**
     * Only DARAZMALL_TYPE and DIGITALGOODS_TYPE cards parse the string; other types return without
     * touching the status view. The two branches are identical apart from that type test.
     */
    public final void applyWorkflowStatus(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
            JSONObject dataObject = JSON.parseObject(dataStr);
            if (dataObject != null && dataObject.containsKey("workFlowStatus")) {
                String workFlowStatus = dataObject.getString("workFlowStatus");
                String statusText = resolveStatusText(workFlowStatus);
                // An unrecognised or absent status resolves to "", which leaves the status view's
                // visibility and text as they were, so a status shown earlier is not cleared here.
                if (!TextUtils.isEmpty(statusText)) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(statusText);
                }
            }
        } else if (TextUtils.equals(widgetType, DIGITALGOODS_TYPE)) {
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
    }

    /**
     * Fills the views with fixed per-type content right after inflation; setPluginData later
     * overwrites title and content when the entity has a description.
     */
    public final void bindStaticContent() {
        if (TextUtils.isEmpty(widgetType)) {
            return;
        }
        if (TextUtils.equals(widgetType, PACKAGE_TYPE)) {
            titleView.setText(context.getString(HomeResources.StringRes2.ssu_widget_material_title));
            contentView.setText(context.getString(HomeResources.StringRes2.ssu_widget_material_content));
            logoView.setImageResource(HomeResources.DrawableRes2.ssu_function_material_logo);
        } else if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
            // The DARAZMALL_TYPE card swaps to a dark themed look: it hides the logo, shows the
            // background shape image, and turns title, content, status and arrow white.
            titleView.setText("AcmeStore");
            contentView.setText("Are you a brand owner / authorized distributor? Become an AcmeStore Seller! Learn More");
            logoView.setVisibility(View.GONE);
            bgView.setBackgroundResource(HomeResources.DrawableRes2.oblaren_homepage_dg_card_bg);
            bgShapeView.setImageResource(HomeResources.DrawableRes2.ssu_dm_img);
            bgShapeView.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.WHITE);
            contentView.setTextColor(Color.WHITE);
            arrowView.setImageResource(HomeResources.DrawableRes2.ssi_white_arrow);
            statusView.setTextColor(Color.WHITE);
        } else if (TextUtils.equals(widgetType, DIGITALGOODS_TYPE)) {
            titleView.setText(context.getString(HomeResources.StringRes2.ssu_dg_goods_title));
            // The learn-more string is joined after the content with one space, the same layout
            // setPluginData builds from the entity.
            contentView.setText(context.getString(HomeResources.StringRes2.ssu_dg_goods_content) + " " + context.getString(HomeResources.StringRes2.ssu_dg_goods_learn_more));
            logoView.setImageResource(HomeResources.DrawableRes2.ssu_function_dg_logo);
        } else if (TextUtils.equals(widgetType, FACEBOOK_TYPE)) {
            titleView.setText("Facebook Group");
            contentView.setText("Join the ‘Acme Seller’ Facebook group for exclusive tips on selling more");
            logoView.setImageResource(HomeResources.DrawableRes2.ssu_function_fb_logo);
        } else if (TextUtils.equals(widgetType, LIVECHAT_TYPE)) {
            titleView.setText(context.getString(HomeResources.StringRes2.ssu_home_livechat));
            contentView.setText("Directly chat with our Seller Support Team regarding any questions or concerns.");
            logoView.setImageResource(HomeResources.DrawableRes2.ssu_function_livechat_logo);
        }
    }

    /**
     * Maps a workflow code to its label and also sets the status text colour as a side effect. The
     * DMALL and DG codes are accepted on either card type, and any other code returns "".
     */
    public final String resolveStatusText(String workFlowStatus) {
        String statusText = "";
        if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DMALL_APPROVAING")) {
            statusText = "Under Review";
            statusView.setTextColor(getRootView().getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
        } else if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DMALL_REJECT")) {
            statusText = "Rejected";
            statusView.setTextColor(Color.RED);
        } else if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DG_APPROVAING")) {
            statusText = "Under Review";
            statusView.setTextColor(getRootView().getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
        } else if (TextUtils.equals(workFlowStatus, "BPMS_APPLY_DG_REJECT")) {
            statusText = "Rejected";
            statusView.setTextColor(Color.RED);
        }
        // This runs after the code-specific colour, so it wins. For example, DARAZMALL_TYPE with
        // "BPMS_APPLY_DMALL_REJECT" first sets red, then white, and returns "Rejected".
        if (TextUtils.equals(widgetType, DARAZMALL_TYPE)) {
            statusView.setTextColor(getRootView().getResources().getColor(HomeResources.ColorRes2.white));
        }
        return statusText;
    }

    /**
     * create View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root) {
        // copyButton holds the inflated root: every findViewById below searches it, and
        // setPluginData sets its click listener.
        copyButton = inflater.inflate(HomeResources.Layout2.ssu_home_function_entry_card, root, false);
        super.onCreateView(inflater, root);
        titleView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_title);
        statusView = copyButton.findViewById(HomeResources.Id.multi_function_card_status);
        contentView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_content);
        logoView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_logo);
        bgView = copyButton.findViewById(HomeResources.Id.ssu_home_function_entry_bg);
        arrowView = copyButton.findViewById(HomeResources.Id.multi_function_card_arrow);
        bgShapeView = copyButton.findViewById(HomeResources.Id.dm_bg_shape);
        // This must stay after all the findViewById calls, since bindStaticContent writes to those
        // fields.
        bindStaticContent();
        return copyButton;
    }

    /**
     * For PACKAGE_TYPE, opens a three-entry question dialog built from string resources and logs
     * learnMore without parameters. Every other type opens more.linkUrl in the container page and
     * logs learnMore with the url.
     */
    private void onLearnMoreClicked(SsuPluginEntity pluginEntity, View v) {
        if (TextUtils.equals(widgetType, PACKAGE_TYPE)) {
            List<UIEntity.Option> mDialogOptions = new ArrayList<>();
            UIEntity.Option opt = new UIEntity.Option();
            opt.label = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn1_title);
            opt.value = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn1_value);
            mDialogOptions.add(opt);
            opt = new UIEntity.Option();
            opt.label = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn2_title);
            opt.value = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn2_value);
            opt.spannableValue = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn2_action);
            // Only the second entry has a clickable action, which opens the URL returned by a.a()
            // in the container page.
            opt.spannableListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = a.a();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, url, "");
                }
            };
            mDialogOptions.add(opt);

            opt = new UIEntity.Option();
            opt.label = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn3_title);
            opt.value = this.context.getString(HomeResources.StringRes2.ssu_widget_material_learn3_value);
            mDialogOptions.add(opt);
            String title = context.getString(HomeResources.StringRes2.ssu_home_ask_quest);
            i mDialog = new i(this.context, title, mDialogOptions);
            mDialog.show();
            UTTrackUtil.commitClickEvent("Page_homepage", "learnMore");
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, pluginEntity.more.linkUrl, "");
            Map<String, String> params = new HashMap<>();
            params.put("url", pluginEntity.more.linkUrl);
            UTTrackUtil.commitClickEvent("Page_homepage", "learnMore", params);
        }
    }

    /**
     * Uri.encode percent-encodes the whole link, so its own "?" and "&" stay inside the url
     * parameter instead of splitting the outer query.
     */
    public final String buildOblarenUrl(String linkUrl) {
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
        return "oblaren://" + country + "/web?url=" + Uri.encode(linkUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
