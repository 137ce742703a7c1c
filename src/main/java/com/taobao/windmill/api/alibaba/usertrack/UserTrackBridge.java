/*
 * Exposes user-behaviour tracking to JavaScript through the UTAnalytics default tracker. commitut
 * is the main entry: it reads eventId, page name, comName, arg1 to arg3 and a param map from the
 * call arguments. It then dispatches on type to click, expose, enter, custom, updateNextProp or
 * the older TBS click path, and commit and commitEvent funnel into the same helpers. Other bridge
 * methods set page-level state such as the page name, utparam JSON, appear, disappear and skip.
 * Each event helper builds a hit with UTHitBuilders and sends it immediately; the bridge itself
 * keeps no state beyond its constants.
 */
package com.taobao.windmill.api.alibaba.usertrack;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.windmill.basic.IBasicContext;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

public class UserTrackBridge extends JSBridge {

    /**
     * These are the values of the type argument that commitut dispatches on; CUSTOM matches the
     * string other.
     */
    public static final String CLICK = "click";
    public static final String EXPOSE = "expose";
    public static final String ENTER = "enter";
    public static final String UPDATE_NEXT_PROP = "updateNextProp";
    public static final String CUSTOM = "other";
    public static final String CLICK_WITH_PAGENAME = "clickWithPageName";

    /**
     * This is the key for the numeric event id; commitut and customAdvance fail the call when it
     * is absent.
     */
    private static final String EVENT_ID = "eventId";

    /**
     * Copies utParam into a fresh map for the tracker and drops entries whose value is null. For
     * example, {a:1, b:null} yields {a:1}, and a null utParam yields an empty map.
     */
    private Map<String, String> getProperties(Map<String, String> utParam){
        HashMap<String, String> properties = new HashMap<String, String>();
        if(utParam!=null){
            for (Map.Entry<String, String> item : utParam.entrySet()) {
                if (item.getValue() instanceof String) {
                    properties.put(item.getKey(), item.getValue());
                } else {
                    if ( item.getValue() != null) {
                        properties.put(item.getKey(), String.valueOf(item.getValue()));
                    }
                }
            }
        }

        return properties;

    }
    /**
     * 控制点击
     *
     * @param pageName
     * @param comName
     * @param utParam
     */
    public void click(String pageName, String comName, Map<String, String> utParam, JSInvokeContext jsInvokeContext) {
        // Without a control name nothing is sent and the JS call gets no reply.
        if (TextUtils.isEmpty(comName)) {
            return;
        }
        UTHitBuilders.UTHitBuilder builder;
        // With a page name the hit is tied to that page; otherwise the builder receives only the
        // control name.
        if (!TextUtils.isEmpty(pageName)) {
            builder = new UTHitBuilders.UTControlHitBuilder(pageName, comName);
        } else {
            builder = new UTHitBuilders.UTControlHitBuilder(comName);
        }
        builder.setProperties(getProperties(utParam));
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    @Deprecated
    public void clickWithPageName(String pageName, String eventType, String comName, Map<String, String> utParam) {
        // Sends only when all four arguments are non-null; eventType plays no part beyond this
        // check.
        if ((((pageName != null && comName != null) && eventType != null) && utParam != null)) {
            try {
                StringBuffer params = new StringBuffer();
                // Flattens the map into key=value pairs, each followed by a comma, in map
                // iteration order; {a:1, b:2} becomes a=1,b=2, including the trailing comma.
                for (Map.Entry<String, String> item : utParam.entrySet()
                ) {
                    params.append(item.getKey());
                    params.append("=");
                    params.append(item.getValue());
                    params.append(",");
                }
                TBS.Adv.ctrlClickedOnPage(pageName, CT.Button, comName, params.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @JSBridgeMethod
    public void commit(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        // Forces eventId to -1 so the required-key check in commitut passes. With type expose, the
        // negative id then becomes 2201 in expose. The caller's map is modified in place.
        args.put(EVENT_ID, -1);
        args.put("args1", "");
        args.put("args1", "");
        args.put("args1", "");
        commitut(args, jsInvokeContext);
    }

    /**
     * 埋点
     *
     * @param args
     * @param jsInvokeContext
     */
    @JSBridgeMethod
    public void commitEvent(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        String pageName = (String) args.get("pageName");
        String eventType = (String) args.get("comName");
        String arg1 = (String) args.get("arg1");
        String arg2 = (String) args.get("arg2");
        String arg3 = (String) args.get("arg3");
        Map<String, String> param = (Map<String, String>) args.get("param");

        // arg1 supplies the custom event name and pageName the page of the hit.
        custom(pageName, arg1, param);

    }

    /**
     * 埋点
     * @param args
     * @param jsInvokeContext
     */
    @JSBridgeMethod
    public void commitut(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        // eventId must be present for every type, even those that do not use it. Its string form
        // is parsed, so both 2101 and "2101" give 2101.
        if (args.get(EVENT_ID) == null) {
            jsInvokeContext.fail("eventId参数为空");
            return;
        }
        String type = (String) args.get("type");
        int eventId = Integer.parseInt(args.get(EVENT_ID).toString());
        String pageName=null;
        // The name key wins over pageName whenever the key is present, even if its value is null.
        if(!args.containsKey("name")){
            pageName=(String)args.get("pageName");
        }else{
            pageName=(String)args.get("name");
        }
        String eventType = (String) args.get("comName");
        String arg1 = (String) args.get("arg1");
        String arg2 = (String) args.get("arg2");
        String arg3 = (String) args.get("arg3");
        Map<String, String> param = (Map<String, String>) args.get("param");
        // For enter, the comName value is passed on as the page URL. A missing or unrecognised
        // type fails the call.
        if (CLICK.equals(type)) {
            click(pageName, eventType, param,jsInvokeContext);
        } else if (EXPOSE.equals(type)) {
            expose(pageName, eventId, arg1, arg2, arg3, param);
        } else if (ENTER.equals(type)) {
            enter(pageName, eventType, param,jsInvokeContext);
        } else if (CUSTOM.equals(type)) {
            custom(pageName, arg1, param);
        } else if (UPDATE_NEXT_PROP.equals(type)) {
            updateNextProp(param);
        } else if (CLICK_WITH_PAGENAME.equals(type)) {
            clickWithPageName(pageName, "click", eventType, param);
        } else {
            jsInvokeContext.fail("type参数为空");
        }

    }

    /**
     * 控制自定义事件
     *
     * @param pageName
     * @param utParam
     */
    public void custom(String pageName, String eventName, Map<String, String> utParam) {
        // eventName becomes the custom event id of the hit; the page and the filtered properties
        // are attached before sending.
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(eventName);
        builder.setEventPage(pageName);
        builder.setProperties(getProperties(utParam));
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    @JSBridgeMethod
    public void customAdvance(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        if (args.get(EVENT_ID) == null) {
            jsInvokeContext.fail("eventId参数为空");
            return;
        }
        String type = (String) args.get("type");
        // The eventId key is still required, but a lowercase eventid key, when present, supplies
        // the id instead.
        int eventId = args.containsKey("eventid")? Integer.parseInt(args.get("eventid").toString()):Integer.parseInt(args.get(EVENT_ID).toString());
        String pageName = (String) args.get("pageName");
        String comName = (String) args.get("comName");
        String arg1 = (String) args.get("arg1");
        String arg2 = (String) args.get("arg2");
        String arg3 = (String) args.get("arg3");
        Map<String, String> param = (Map<String, String>) args.get("param");
        // Unlike click and custom, param goes to the builder as given, not through getProperties.
        UTHitBuilders.UTHitBuilder builder=new UTOriginalCustomHitBuilder(pageName,eventId,arg1,arg2,arg3,param);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
    /**
     * 控制页面进入
     *
     * @param pageName
     */
    public void enter(String pageName, String url, Map<String, String> utParam, JSInvokeContext jsInvokeContext) {
        // If the hosting context implements IBasicContext, it learns the page name first. The
        // tracker then receives the name and properties, and the URL only when it is non-empty.
        if(jsInvokeContext.getContext() instanceof IBasicContext){
            ((IBasicContext)jsInvokeContext.getContext()).updatePageName(pageName);
        }
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(jsInvokeContext.getContext(), pageName);
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(jsInvokeContext.getContext(), utParam);
        if (!TextUtils.isEmpty(url)) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageUrl(jsInvokeContext.getContext(), Uri.parse(url));
        }
    }

    /**
     * 控制曝光
     */
    public void expose(String pageName, int eventId, String arg1, String arg2, String arg3, Map<String, String> utParam) {
        // A negative id, as commit supplies, is replaced by the fixed id 2201.
        if (eventId < 0) {
            eventId = 2201;
        }
        UTHitBuilders.UTHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, eventId, arg1, arg2, arg3, utParam);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    @JSBridgeMethod
    public void updateNextPageUtparam(Map<String,Object> args,JSInvokeContext jsInvokeContext){
        // utParamJson is preferred, with utParam as fallback. Whichever is found is passed on in
        // its toString form for the next page.
        Object uParam=args.get("utParamJson");
        if(uParam==null){
            uParam=args.get("utParam");
        }

        if(uParam==null){
            jsInvokeContext.fail("utParamJson 为空");
            return;
        }
        String utParamJson = uParam.toString();
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageUtparam(utParamJson);
    }

    @JSBridgeMethod
    public void updatePageUtparam(Map<String,Object> args,JSInvokeContext jsInvokeContext){
        // Uses the same lookup as updateNextPageUtparam, but applies the value to the page of this
        // invoke context.
        Object uParam=args.get("utParamJson");
        if(uParam==null){
            uParam=args.get("utParam");
        }
        if(uParam==null){
            jsInvokeContext.fail("utParamJson 为空");
            return;
        }
        String utParamJson = uParam.toString();
        UTAnalytics.getInstance().getDefaultTracker().updatePageUtparam(jsInvokeContext.getContext(),utParamJson);
    }

    /**
     * 控制pageAppear
     * @param args
     * @param jsInvokeContext
     */
    @JSBridgeMethod
    public void pageAppear(Map<String,Object> args,JSInvokeContext jsInvokeContext){
        // This and the following page calls only forward the invoke context to the tracker and
        // send no reply to JS.
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(jsInvokeContext.getContext());
    }

    /**
     * 控制pageDisappear
     * @param args
     * @param jsInvokeContext
     */
    @JSBridgeMethod
    public void pageDisappear(Map<String,Object> args,JSInvokeContext jsInvokeContext){
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(jsInvokeContext.getContext());
    }

    @JSBridgeMethod
    public void skipPage(Map<String,Object> args,JSInvokeContext jsInvokeContext){
        UTAnalytics.getInstance().getDefaultTracker().skipPage(jsInvokeContext.getContext());
    }

    public void updateNextProp(Map<String, String> utParam) {
        // Hands utParam to the tracker as the properties for the next page.
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
    }

}
