/*
 * Shows a Chameleon template inside a dialog. On show, the base class calls onShowContent, which
 * builds a template requester from the config and checks the template's status. An invalid
 * template forces a pull of the online configuration and shows an error page after one second.
 * Otherwise the business JSON from the config and the template view, created through a callback,
 * each set a ready flag. Data is bound into the ChameleonContainer and the show ends only once
 * both flags are set. On dismiss, hide UT params are reported and the callback is notified.
 */
package com.global.seller.center.chameleon.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.CMLTemplateStatus;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.event.DXLazCommonParamProcessor;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CMLDialogContainer extends CMLDialogContainerBase<CMLDialogConfig> {
    private ChameleonContainer chameleonContainer;
    private JSONObject bizData;
    private CMLTemplateRequester requester;
    /**
     * Both flags are reset on each show, and showTemplateWithData binds data only when both are
     * true.
     */
    private volatile boolean isTemplateReady = false;
    private volatile boolean isBizDataReady = false;

    /**
     * Logs the error, then after the given delay posts a task through ThreadUtils that shows the
     * error page and ends the show.
     */
    private void onErrorOccurred(String errorMsg, Object object, int delayInMills) {
        logger.debugObject(errorMsg, object);
        ThreadUtils.post(() -> {
            showErrorPage(errorMsg);
            onShowEnd();
        }, delayInMills);
    }

    private void onTemplateInvalid() {
        // 模板无效，强制拉取线上配置
        chameleon.forcePullOnlineConfiguration();
        // Only this path uses a one-second delay; every other error shows the error page with a
        // delay of 0.
        onErrorOccurred("", requester, 1000);
        reportAppMonitorException("template error", "");
    }

    private void processBizData() {
        // If bizData is missing, the error page is shown and reported, but showChameleonContent
        // still requests the template afterwards, and binding never happens because isBizDataReady
        // stays false.
        if (showConfig.getBizJSON() != null) {
            bizData = showConfig.getBizJSON();
            isBizDataReady = true;
            showTemplateWithData();
        } else {
            onErrorOccurred("", "without valid bizData", 0);
            reportAppMonitorException("param invalid", "without valid bizData");
        }
    }

    private void processTemplate() {
        // 自动创建模板View，并通过回调返回结果
        chameleonContainer.autoCreateTemplateView(chameleon, requester, new ChameleonContainer.TemplateViewAutoCreateListener() {
            @Override
            public void onFinish(ChameleonContainer.TemplateAutoCreateResult result) {
                if (result == null || !result.isSuccess()) {
                    onErrorOccurred("", result, 0);
                    reportAppMonitorException("template error", "");
                } else {
                    isTemplateReady = true;
                    showTemplateWithData();
                }
            }
        }, true);
    }

    /**
     * Sends a custom UT hit built from pageName, eventName, clkSpm, clkScm, every clkArgs entry
     * and the processed commonParam. A clkArgs key named "spm" overrides clkSpm. Nothing is sent
     * unless both pageName and eventName are non-empty.
     */
    private void reportUTData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String pageName = jsonObject.getString("pageName");
        String eventName = jsonObject.getString("eventName");

        Map<String, String> utParam = new HashMap<>();
        String spm = jsonObject.getString("clkSpm");
        utParam.put("spm", spm);
        String scm = jsonObject.getString("clkScm");
        utParam.put("scm", scm);
        JSONObject tmp = jsonObject.getJSONObject("clkArgs");
        if (tmp != null && tmp.size() > 0) {
            String key;
            String value;
            Set<String> keySet = tmp.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                key = iterator.next();
                value = tmp.getString(key);
                utParam.put(key, value);
            }
        }
        String commonParam = jsonObject.getString("commonParam");
        DXLazCommonParamProcessor.process(commonParam, utParam);

        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(eventName)) {
            UTHitBuilders.UTHitBuilder builder = new UTOriginalCustomHitBuilder(pageName
                    , 2101
                    , eventName
                    , ""
                    , ""
                    , utParam);
            builder.setProperties(utParam);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    private void showChameleonContent() {
        // Resetting here stops a ready flag left from a previous show from causing a bind with
        // stale data.
        isTemplateReady = false;
        isBizDataReady = false;

        requester = showConfig.obtainCMLTemplateRequester(chameleon.getDomainName());
        CMLTemplateStatus status = chameleon.checkTemplateStatus(requester);
        if (status == CMLTemplateStatus.INVALID) {
            onTemplateInvalid();
        } else {
            processBizData();
            processTemplate();
        }
    }

    private void showTemplateWithData() {
        // Skips binding when the activity reference is gone, or the activity is finishing or
        // destroyed; in that case onShowEnd is not called either.
        if (isTemplateReady && isBizDataReady) {
            if (activityWeakReference != null
                    && activityWeakReference.get() != null
                    && !activityWeakReference.get().isDestroyed()
                    && !activityWeakReference.get().isFinishing()) {
                hideErrorPage(View.GONE);
                // 将业务数据填充进模板View
                chameleonContainer.bindBizData(bizData, showConfig != null && showConfig.needPostRender());
                onShowEnd();
            }
        }
    }

    @Override
    public View getContentView() {
        return chameleonContainer;
    }

    @Override
    public View onCreateContentView(Context context) {
        chameleonContainer = new ChameleonContainer(context);
        return chameleonContainer;
    }

    @Override
    public ViewGroup.LayoutParams onCreateContentViewLayoutParam() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The hide config's UT params take priority over the show config's, and only one set is
        // reported.
        if (hideConfig != null && hideConfig.getHideUtParam() != null) {
            reportUTData(hideConfig.getHideUtParam());
        } else if (showConfig != null && showConfig.getHideUtParam() != null) {
            reportUTData(showConfig.getHideUtParam());
        }

        if (callback != null) {
            callback.onHide(displayDialog);
        }
    }

    @Override
    public void onShowContent() {
        showChameleonContent();
    }

    @Override
    public void show(Activity activity, Chameleon chameleon, CMLDialogConfig config) {
        // Rejects null arguments and configs with an empty identifier before the base show runs.
        if (activity == null || chameleon == null || config == null || !config.isValid()) {
            return;
        }
        super.show(activity, chameleon, config);
    }
}
