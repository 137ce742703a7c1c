/*
 * Navigates to a URL given as the first template argument. The remaining arguments are read by
 * position: spm, scm, clickTrackInfo, a JSON string of extra tracking properties, a
 * common-parameter string, and a JSON string of extras for a Bundle. The collected properties are
 * set as the tracker's next-page properties, tracking values are added to the URL's query, and the
 * URL is navigated to with the Bundle. A call with only a URL skips all tracking. Exceptions are
 * logged and reported, and no navigation happens.
 */
package com.global.seller.center.chameleon.event;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import dxevent.BroadcastEvent;

import service.ServiceLocator;

/**
 * {@link INavigatorService#navigate(android.content.Context, String, Bundle)}
 */
public class DXLazRouterEventHandler extends DXAbsEventHandler {

    private static final String TAG = DXLazRouterEventHandler.class.getName();

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext context) {
        try {
            if (objects == null || objects.length == 0 ) {
                return;
            }

            // A non-string first argument throws ClassCastException, which is caught below.
            String url = (String)objects[0];
            if(TextUtils.isEmpty(url)){
                return;
            }

            INavigatorService navigatorService =
                    ServiceLocator.getInstance().getService(INavigatorService.class);
            if (objects.length <= 1) {
                navigatorService.navigate(context.e(), url);
                return;
            }

            Bundle bundle = null;
            String spm = "";
            String scm = "";
            String clickTrackInfo = "";
            Map<String, String> utProperties = new HashMap<>();
            // Only indexes present are visited, and indexes above 6 are ignored. For example, a
            // length-3 array sets only spm and scm.
            for (int index = 1; index < objects.length; index++) {
                switch (index) {
                    case 1:
                        spm = (String)objects[1];
                        utProperties.put("spm", spm);
                        break;
                    case 2:
                        scm = (String)objects[2];
                        utProperties.put("scm", scm);
                        break;
                    case 3:
                        clickTrackInfo = (String)objects[3];
                        utProperties.put("clickTrackInfo", clickTrackInfo);
                        break;
                    case 4:
                        String jsonStr = objects[4] != null ? objects[4].toString() : null;
                        if (!TextUtils.isEmpty(jsonStr)) {
                            // Because this case runs after cases 1–3, JSON keys named spm, scm or
                            // clickTrackInfo overwrite those map entries. The URL parameters below
                            // still use the separate variables.
                            JSONObject propertiesObject = JSON.parseObject(jsonStr);
                            Iterator<String> keyIterator = propertiesObject.keySet().iterator();
                            while (keyIterator.hasNext()) {
                                String key = keyIterator.next();
                                String value = propertiesObject.getString(key);
                                utProperties.put(key, value);
                            }
                        }
                        break;
                    case 5:
                        String utPrams = (String)objects[5];
                        //添加通用参数
                        DXLazCommonParamProcessor.process(utPrams, utProperties);
                        break;
                    case 6:
                        String props = objects[6] != null ? objects[6].toString(): null ;
                        JSONObject dataObject;
                        if (!TextUtils.isEmpty(props)) {
                            dataObject = JSON.parseObject(props);
                            // The Bundle exists only when argument 6 is non-empty, otherwise
                            // navigate receives null.
                            bundle = new Bundle();
                            Iterator<String> keyIterator = dataObject.keySet().iterator();
                            while (keyIterator.hasNext()) {
                                String key = keyIterator.next();
                                String value = dataObject.getString(key);
                                bundle.putString(key, value);
                            }}
                        break;
                }
            }

            //将前一代码，SPM, UT等数据先放进去，然后跳转的页面可以继承这些数据
            UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utProperties);

            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // spm is appended whenever non-empty, whatever the URL already holds. scm and
            // clickTrackInfo are appended only if the URL lacks them. For example, "p?scm=a" with
            // scm "b" keeps "a".
            if (!TextUtils.isEmpty(spm)) {
                builder.appendQueryParameter("spm", spm);
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("scm")) && !TextUtils.isEmpty(scm)) {
                builder.appendQueryParameter("scm", scm);
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("clickTrackInfo")) && !TextUtils.isEmpty(clickTrackInfo)) {
                builder.appendQueryParameter("clickTrackInfo", clickTrackInfo);
            }
            //拿到后续的路由对象
            url = builder.build().toString();

            navigatorService.navigate(context.e(), url, bundle);
        } catch (Exception e) {
            // Any failure, including JSON parsing, stops the navigation.
            LLog.e(TAG, "prepare usertrack event: " + e);
            CMLMonitor.reportEventHandlerException(TAG, e.getMessage());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(objects, context);
    }
}
