package com.global.seller.center.chameleon.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.bridge.CMLLazEventCenter;
import com.global.seller.center.chameleon.dialog.CMLDialogCenter;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * From a template's runtime context to the Chameleon parts around it: the container its root view
 * sits in (the nearest), that container's Chameleon instance and their shared data.
 */
public class CMLBridgeUtil {

    public static ChameleonContainer getChameleonContainer(DXRuntimeContext context) {
        View view = context == null ? null : context.D();
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (parent instanceof ChameleonContainer) {
                return (ChameleonContainer) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static Chameleon getChameleon(DXRuntimeContext context) {
        ChameleonContainer container = getChameleonContainer(context);
        return container == null ? null : container.getChameleon();
    }

    public static CMLDialogCenter getDialogCenter(DXRuntimeContext context) {
        Chameleon chameleon = getChameleon(context);
        return chameleon == null ? null : chameleon.getDialogCenter();
    }

    public static CMLLazEventCenter getLazEventCenter(DXRuntimeContext context) {
        ChameleonContainer container = getChameleonContainer(context);
        return container == null ? null : container.getLazEventCenter();
    }

    public static JSONObject getMutableData(DXRuntimeContext context) {
        Chameleon chameleon = getChameleon(context);
        return chameleon == null ? null : chameleon.getMutableData();
    }

    public static JSONObject getMutableDataOfView(DXRuntimeContext context) {
        ChameleonContainer container = getChameleonContainer(context);
        return container == null ? null : container.getMutableDataOfView();
    }

    public static Activity getActivity(DXRuntimeContext context) {
        Context c = context == null ? null : context.e();
        return c instanceof Activity ? (Activity) c : null;
    }
}
