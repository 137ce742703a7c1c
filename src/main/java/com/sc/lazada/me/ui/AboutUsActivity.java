/*
 * Shows the about screen with branding, version text and links, and wires its actions. onCreate
 * inflates the layout and then calls initView, which sets the texts and attaches the click
 * handlers. The terms link navigates to the address built by getTermsUrl. The upload-logs link
 * confirms through a dialog before sending a feedback request. Rapid taps on the logo are counted
 * in two fields that persist between taps and, at ten, switch on debug mode, possibly after an
 * overlay-permission screen whose result returns through onActivityResult.
 */
package com.sc.lazada.me.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import common.DisplayUtils;
import toast.ToastUtils;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.NetworkTypeUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.orange.OrangeConfig;
import com.ut.device.UTDevice;

import settings.AppSettingsProvider;
import appcontext.AppContextHolder;
import tracking.PageNames;
import tracking.AppTracker;
import actionlog.ActionLogger;
import debugpanel.DebugPanel;
import service.ServiceLocator;
import country.CountryProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * desc   : 关于我们的页面
 */
public class AboutUsActivity extends AbsBaseActivity {
    /**
     * Number of consecutive logo taps that each came less than 500 ms after the previous one;
     * reset to 0 when a slower tap arrives.
     */
    public int tapCount = 0;
    /**
     * Elapsed-realtime timestamp of the last logo tap; 0 means no tap has been seen yet, so the
     * first tap is always counted.
     */
    public long lastTapTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views by id.
        setContentView(R.layout.lyt_about_us);
        setStatusBarTranslucent();
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the pageAppear call in onResume so the tracker sees each visit to this page
        // start and end.
        AppTracker.pageDisappear(this, PageNames.PAGE_NAME, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTracker.pageAppear(this, "Page_about");
    }

    /**
     * Resolves the navigator through the service locator and hands it whatever getTermsUrl
     * returns, including an empty string when no country matches.
     */
    private void openTerms(View view) {
        INavigatorService navigator = ServiceLocator.getInstance().getService(INavigatorService.class);
        navigator.navigate(this, getTermsUrl());
    }

    private void uploadLogs(View view) {
        // One listener serves both dialog buttons. Cancel only dismisses; confirm dismisses and
        // then submits the feedback request.
        DialogImp.DialogImpListener dialogListener = new DialogImp.DialogImpListener() {
            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                //上传日志接口
                JSONObject jsonObject = new JSONObject();
                // Every field is put inside one try, so if any put throws, including a null
                // account on the email line, the remaining fields are skipped and the partially
                // filled object is still sent.
                try {
                    jsonObject.put("sellerId", LoginModule.getInstance().getRealSellerId());
                    jsonObject.put("userId", LoginModule.getInstance().getRealSellerId());
                    jsonObject.put("userNick", LoginModule.getInstance().getShowNick());
                    jsonObject.put("title", "");
                    jsonObject.put("content", "upload logs");
                    jsonObject.put("sellerEmail", LoginModule.getInstance().getAccount().email);
                    jsonObject.put("clientVersion", EnvConfig.getInstance().getVersionName());
                    jsonObject.put("appKey", EnvConfig.getInstance().getAppKey());
                    jsonObject.put("utdid", UTDevice.getUtdid(AboutUsActivity.this));
                    jsonObject.put("nation", CountryProvider.getCountryCode());
                    jsonObject.put("uploadTime", System.currentTimeMillis());
                    jsonObject.put("feedbackSource", "Page_about");
                    jsonObject.put("networkType", NetworkTypeUtil.getNetworkType());
                    jsonObject.put("osType", "android");
                    jsonObject.put("osVersion", android.os.Build.VERSION.RELEASE);
                    jsonObject.put("deviceModel", android.os.Build.MODEL);
                    jsonObject.put("productName", "Marketa Seller Mobile");
                    jsonObject.put("source", "Android");
                    jsonObject.put("lang", CountryProvider.getDefaultLanguage(CountryProvider.getCountryCode()));
                    jsonObject.put("type", "1");
                    jsonObject.put("resolution", DisplayUtils.getScreenWidth(AboutUsActivity.this) + "x" + DisplayUtils.getScreenHeight(AboutUsActivity.this));
                    jsonObject.put("userAgent", System.getProperty("http.agent"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The whole JSON payload travels as a single string under the paramInJson key.
                Map<String, String> params = new HashMap<>();
                params.put("paramInJson", jsonObject.toString());
                // The request is asynchronous. The success or failure toast appears later from the
                // callbacks, while the action log line below runs right away.
                NetUtil.request("mtop.global.merchant.platform.feedback.submit", params, new DegradeMtopListener() {
                    @Override
                    public void onResponseError(String traceId, String errorInfo, JSONObject object) {
                        ToastUtils.showToast(AboutUsActivity.this, R.string.lazada_feedback_fail);
                    }

                    @Override
                    public void onResponseSuccess(String traceId, String data, JSONObject object) {
                        ToastUtils.showToast(AboutUsActivity.this, R.string.lazada_feedback_success);
                    }
                });
                ActionLogger.log("", "upload logs, version:" + EnvConfig.getInstance().getVersionName());
            }
        };
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(getResources().getString(R.string.lazada_me_upload_logs_tips));
        builder.setCancelButton(getResources().getString(R.string.lazada_global_cancel), dialogListener);
        builder.setConfirmButton(getResources().getString(R.string.lazada_global_confirm), dialogListener);
        DialogImp dialog = builder.build(this);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used for the overlay-permission screen in onLogoTap. Debug
        // mode starts on return without checking resultCode or the permission state.
        if (requestCode == 100) {
            LZDLogBase.getInstance().startDebugMode();
        }
    }


    private void onLogoTap(View view) {
        // Once debug mode is on, further taps only show a toast and leave the counter untouched.
        if (LZDLogBase.getInstance().isDebugMode()) {
            ToastUtils.showToast(AppContextHolder.getContext(), "调试已模式");
            return;
        }
        // Interval is taken as 0 on the very first tap, because there is no earlier timestamp to
        // subtract.
        long tapInterval = lastTapTime != 0 ? (SystemClock.elapsedRealtime() - lastTapTime) : 0;
        // A tap counts only if it is the first one or arrives within 500 ms of the previous one.
        // Example: taps at 0, 300 and 600 ms give tapCount 3, and a tap at 1200 ms resets it to 0.
        if (lastTapTime == 0 || tapInterval < 500) {
            lastTapTime = SystemClock.elapsedRealtime();
            tapCount++;
            // Taps 1 to 5 are counted silently; from the sixth onward each tap toasts the running
            // count.
            if (tapCount > 5) {
                ToastUtils.showToast(AppContextHolder.getContext(), "点击了" + tapCount + "次");
            } else {
                return;
            }
            // Exactly the tenth quick tap enables debug mode. Later quick taps keep counting but
            // do not reach this branch again.
            if (tapCount == 10) {
                ToastUtils.showToast(AppContextHolder.getContext(), "开启调试模式");
                // On API 23+ without permission to draw overlays, the app first sends the user to
                // the system overlay setting for this package. The result comes back with request
                // code 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 100);
                } else {
                    LZDLogBase.getInstance().startDebugMode();
                }
            }
        } else {
            // A slow tap resets the streak but still records its time, so the next quick tap
            // starts the count again at 1.
            lastTapTime = SystemClock.elapsedRealtime();
            tapCount = 0;
        }
    }

    private void openDebugTools(View view) {
        DebugPanel.show(this);
    }

    public final String getTermsUrl() {
        // On this settings page, the terms address is the configured domain plus a legal path,
        // unless the remote flag term_url_use_new is "1". That flag defaults to "0", which keeps
        // the domain address.
        if (AppSettingsProvider.getInstance().getPageSettings().isLazadaSettingPage()) {
            String targetUrl = EnvConfig.getInstance().getLazadaDomain() + "/m/legal?navbar=false";
            String useNew = OrangeConfig.getInstance().getConfig("me_config", "term_url_use_new", "0");
            if ("1".equals(useNew)) {
                //新的用户协议
                targetUrl = "https://static.marketa.example/seller_app_static/0.0.7/web/seller_app_terms/index.html?spm=defwork.home.0.0.42083f1bJUzJ13";
            }
            return targetUrl;
        }
        // Otherwise the address is picked by a case-insensitive match on the country name, checked
        // in this fixed order.
        String country = CountryProvider.getCountryName();
        if ("PAKISTAN".equalsIgnoreCase(country)) {
            return "https://pages.bazaro-pk.example/wow/i/pk/help/marketplace-agreement?spm=a2o7e.10668613.0.0.16722a97MBmFSI&hybrid=1";
        } else if ("BANGLADESH".equalsIgnoreCase(country)) {
            return "https://pages.bazaro-bd.example/wow/i/bd/help-pages/marketplace-agreement?spm=a2o7e.10668613.0.0.34ad2a97PZHiKH&hybrid=1";
        } else if ("NEPAL".equalsIgnoreCase(country)) {
            return "https://pages.bazaro-np.example/wow/i/np/help-pages/marketplace-agreement?spm=a2o7e.10668613.0.0.41472a97fXnFHj&hybrid=1";
        } else if ("SRILANKA".equalsIgnoreCase(country)) {
            return "https://pages.bazaro-lk.example/wow/i/lk/help/marketplace-agreement?spm=a2o7e.10668613.0.0.76082a97MLVfbD&hybrid=1";
        } else if ("MYANMAR".equalsIgnoreCase(country)) {
            return "https://pages.bazaro-mm.example/wow/i/mm/help-pages/marketplace-agreement?spm=a2o7e.10668613.0.0.74564f748mdzma&hybrid=1";
        }
        // Countries outside the five listed get an empty string.
        return "";
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        ImageView imgLogo = findViewById(R.id.img_logo);
        TextView txtProductName = (TextView) findViewById(R.id.txt_product_name);
        TextView txtIntroduce = (TextView) findViewById(R.id.txt_introduce);
        String productNameStr = getString(R.string.lazada_me_versionpre);
        String introStr = getString(R.string.lazada_me_aboutmessage);
        // Default product name, intro text and layout logo are replaced only on this settings
        // page. The Myanmar branch uses a case-sensitive equals, unlike the case-insensitive
        // checks in getTermsUrl.
        if (AppSettingsProvider.getInstance().getPageSettings().isOblarenSettingPage()) {
            if ("MYANMAR".equals(CountryProvider.getCountryName())) {
                introStr = getString(R.string.laz_me_aboutmsg_shop);
                productNameStr = "SHOP SELLER CENTER";
                imgLogo.setImageResource(R.drawable.me_about_shop);
            } else {
                introStr = getString(R.string.laz_me_aboutmsg_oblaren);
                productNameStr = "BAZARO SELLER CENTER";
                imgLogo.setImageResource(R.drawable.me_about_oblaren);
            }
        }
        // The version name is always appended after a space, whichever product name was chosen.
        txtProductName.setText(productNameStr + " " + EnvConfig.getInstance().getVersionName());
        txtIntroduce.setText(introStr);
        // The debug version label is filled only in debug builds; otherwise it keeps its layout
        // text.
        if (AppContextHolder.isDebug()) {
            TextView txtDebugVersion = (TextView) findViewById(R.id.txt_version_debug_info);
            txtDebugVersion.setText("Debug-" + EnvConfig.getEnvName() + "-");
        }
        TextView txtUserTerms = (TextView) findViewById(R.id.txt_terms_conditions);
        txtUserTerms.setOnClickListener(v -> openTerms(v));
        TextView txtUploadLog = (TextView) findViewById(R.id.txt_terms_upload_logs);
        // Remote config controls the upload-logs entry. It shows only when show_report_issues is
        // exactly "1", and the default "0" hides it. Its click listener is attached either way.
        String visible = OrangeConfig.getInstance().getConfig("me_config", "show_report_issues", "0");
        txtUploadLog.setVisibility(TextUtils.equals(visible, "1") ? View.VISIBLE : View.GONE);
        txtUploadLog.setOnClickListener(v -> uploadLogs(v));
        // This is the same view id as imgLogo above, so the tap handler lands on the logo whose
        // image may have just been replaced.
        ImageView imgLogoLyt = findViewById(R.id.img_logo);
        imgLogoLyt.setOnClickListener(v -> onLogoTap(v));
        // The debug-tools button is shown and wired only in debug or test builds; otherwise it
        // keeps its layout visibility and has no listener.
        if (AppContextHolder.isDebug() || AppContextHolder.isTestBuild()) {
            Button btnDebug = (Button) findViewById(R.id.btn_debug_only);
            btnDebug.setVisibility(View.VISIBLE);
            btnDebug.setOnClickListener(v -> openDebugTools(v));
        }
    }
}
