/*
 * Builds a CMLDialogConfig from eight positional template arguments: dialog id, template model,
 * element name, styles, business data, an attrs object, and show and hide tracking parameters. It
 * shows the config on the activity and dialog center resolved from the runtime context, tagged
 * with the Chameleon domain name when one is available.
 */
package com.global.seller.center.chameleon.event;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.dialog.CMLDialogCenter;
import com.global.seller.center.chameleon.dialog.CMLDialogConfig;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

/**
 * 模板内拉起dialog
 * @see CMLDialogCenter#showChameleonDialog(Activity, CMLDialogConfig)
 */
public class DXLazShowDialogEventHandler extends DXAbsEventHandler {
    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext context) {
        try {
            // Fewer than eight arguments are ignored. A wrongly typed argument becomes null rather
            // than failing.
            if (objects == null || objects.length < 8) {
                return;
            }
            String dialogId = (objects[0] instanceof String) ? (String) objects[0] : null;
            JSONObject model = (objects[1] instanceof JSONObject) ? (JSONObject) objects[1] : null;
            String elementName = (objects[2] instanceof String) ? (String) objects[2] : null;
            JSONObject styles = (objects[3] instanceof JSONObject) ? (JSONObject) objects[3] : null;
            JSONObject notificationData = (objects[4] instanceof JSONObject) ? (JSONObject) objects[4] : null;
            //暂未使用
            JSONObject attrs = (objects[5] instanceof JSONObject) ? (JSONObject) objects[5] : null;
            JSONObject showUTParam = (objects[6] instanceof JSONObject) ? (JSONObject) objects[6] : null;
            JSONObject hideUTParam = (objects[7] instanceof JSONObject) ? (JSONObject) objects[7] : null;

            // 获取开启Dialog的Activity对象
            Activity activity = CMLBridgeUtil.getActivity(context);
            CMLDialogCenter dialogCenter = CMLBridgeUtil.getDialogCenter(context);
            // Both the activity and the dialog center are required, otherwise nothing is shown.
            if (activity == null || dialogCenter == null){
                return;
            }

            //获取域名
            Chameleon chameleon = CMLBridgeUtil.getChameleon(context);
            // Stays null when the context has no Chameleon.
            String domainName = null;
            if (chameleon != null) {
                domainName = chameleon.getDomainName();
            }
            //整合并生成配置
            CMLDialogConfig config = new CMLDialogConfig(dialogId);
            // The model becomes the template JSON, argument 4 the business JSON and argument 3 the
            // style JSON.
            config.setTemplateJSON(model)
                    .setElementName(elementName)
                    .setBizJSON(notificationData)
                    .setStyleJSON(styles)
                    .setShowUTParam(showUTParam)
                    .setHideUTParam(hideUTParam)
                    .setDomainName(domainName);

            //拉起Dialog
            dialogCenter.showChameleonDialog(activity, config);
        } catch (Throwable t) {
            // Failures are reported to the monitor instead of reaching the template engine.
            CMLMonitor.reportEventHandlerException("DXLazShowDialogEventHandler", t.toString());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(objects, context);
    }

}
