/*
 * Bridges the anchor live-stream Weex page to native controls. Most methods look up the
 * LiveControllerFragment tagged "NativeFragment" inside an AnchorLiveActivity and forward to its
 * presenter. When the host is another activity or the fragment is absent, actions do nothing and
 * queries answer false, and exceptions are printed and swallowed. The product-sending methods
 * build a PowerMessage from the script's JSON and report the send result through the JS callback,
 * while several others hand their arguments straight to a.a() or d. The module holds at most one
 * LiveInputDialog, replaced on each openInputDialog and dropped on activity stop or destroy.
 */
package com.zalnotra.live.weex.module;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.anchor.AnchorLiveActivity;
import com.zalnotra.live.anchor.fragment.live.LiveControllerFragment;
import com.zalnotra.live.fans.view.LiveInputDialog;
import com.microsoft.clarity.gq.f;
import com.microsoft.clarity.oe0.PowerMessage;
import com.sc.lazada.R;
import com.microsoft.clarity.pv.a;
import com.microsoft.clarity.pv.d;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class LazadaHostModule extends WXModule {
    public static final String TAG = LazadaHostModule.class.getSimpleName();

    public static final String MODULE_NAME = "lazHostLive";

    /**
     * Set only by openInputDialog and cleared by onActivityStop and onActivityDestroy;
     * openInputDialog dismisses a showing instance before replacing it.
     */
    private LiveInputDialog mLiveInputDialog;
    
    @JSMethod
    public void closeLive() {
        Context context = mWXSDKInstance.getUIContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }

    }

    @JSMethod
    public void startLive() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().startLive();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void endLive(boolean isForce) {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().endLive(isForce);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public boolean isLiving() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                return liveControllerFragment != null ? liveControllerFragment.getLiveControllerPresenter().isLiving() : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JSMethod(uiThread = false)
    public int getOrientation() {
        return mWXSDKInstance.getUIContext().getResources().getConfiguration().orientation;
    }

    @JSMethod(uiThread = false)
    public boolean isUsingBeauty() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                return liveControllerFragment != null ? liveControllerFragment.getLiveControllerPresenter().isUsingBeauty() : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JSMethod
    public void toggleBeauty() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().toggleBeauty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public boolean isUsingBackgroundCamera() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                return liveControllerFragment != null ? liveControllerFragment.getLiveControllerPresenter().isUsingBackgroundCamera() : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JSMethod
    public void toggleCamera() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().toggleCamera();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public boolean isUsingFlashLight() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                return liveControllerFragment != null ? liveControllerFragment.getLiveControllerPresenter().isUsingFlashLight() : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JSMethod
    public void toggleFlashLight() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().toggleFlashLight();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public boolean isNeedApprove() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                return liveControllerFragment != null ? liveControllerFragment.isNeedApprove() : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JSMethod
    public void toggleLiveState() {
        try {
            if (mWXSDKInstance.getUIContext() instanceof AnchorLiveActivity) {
                AnchorLiveActivity activity = (AnchorLiveActivity) mWXSDKInstance.getUIContext();
                LiveControllerFragment liveControllerFragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
                if (liveControllerFragment != null) {
                    liveControllerFragment.getLiveControllerPresenter().toggleLiveState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void resetScreen(JSCallback jsCallback) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getUIContext();
            if (activity instanceof AnchorLiveActivity) {
                ((AnchorLiveActivity) activity).hideSystemBars();
            }
        }
    }

    @JSMethod(uiThread = false)
    public JSONObject getLiveDetail() {
        return a.a().b();
    }

    @JSMethod(uiThread = false)
    public boolean isInterceptBack() {
        // isInterceptBack and setInterceptBack return from, and pass to, the c and e methods of
        // the same a.a() object unchanged.
        return a.a().c();
    }

    @JSMethod(uiThread = false)
    public void setInterceptBack(boolean isInterceptBack) {
        a.a().e(isInterceptBack);
    }

    @JSMethod
    public void sendProduct(JSONObject appEventBeanData, String json, final JSCallback jsCallback) {
        if (appEventBeanData == null) {
            return;
        }
        try {
            // getInteger yields an Integer, so a missing bizCode makes the unboxing here throw.
            // The catch absorbs it, and neither a send nor a callback happens.
            int bizCode = appEventBeanData.getInteger("bizCode");
            JSONObject powerMsgJson = appEventBeanData.getJSONObject("powermsg");
            PowerMessage powerMsg = null;
            if (powerMsgJson != null) {
                powerMsg = JSON.parseObject(powerMsgJson.toJSONString(), PowerMessage.class);
            }
            if (powerMsg == null) {
                return;
            }
            // With an empty json the message goes out with whatever a_7 the powermsg object
            // carried. Otherwise a_7 is overwritten with f.toByteArray of the parsed ShareGood,
            // but only if parsing returned non-null.
            if (!TextUtils.isEmpty(json)) {
                TBLiveMessage.ShareGood good = JSON.parseObject(json, TBLiveMessage.ShareGood.class);
                if (good != null) {
                    powerMsg.a_7 = f.toByteArray(good);
                }
            }
            // The script receives one map holding status under result, content under map and the
            // varargs array under objects. A null jsCallback means the result is dropped.
            com.microsoft.clarity.oe0.f.h(bizCode, powerMsg, new IPowerMsgCallback() {
                @Override
                public void onResult(int status, Map<String, Object> content, Object... params) {
                    Map<String, Object> paramsHashMap = new HashMap<>();
                    paramsHashMap.put("result", status);
                    paramsHashMap.put("map", content);
                    paramsHashMap.put("objects", params);
                    if (jsCallback != null){
                        jsCallback.invoke(paramsHashMap);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void sendProducts(JSONObject appEventBeanData, String json, final JSCallback jsCallback) {
        if (appEventBeanData == null) {
            return;
        }
        try {
            int bizCode = appEventBeanData.getInteger("bizCode");
            JSONObject powerMsgJson = appEventBeanData.getJSONObject("powermsg");
            PowerMessage powerMsg = null;
            if (powerMsgJson != null) {
                powerMsg = JSON.parseObject(powerMsgJson.toJSONString(), PowerMessage.class);
            }
            if (powerMsg == null) {
                return;
            }
            if (!TextUtils.isEmpty(json)) {
                // Each element is read back as a string and parsed to a ShareGood, keeping array
                // order. For example, a three-element array gives totalCount 3 and fills
                // goodsList[0] through goodsList[2]. The array "[]" still overwrites a_7, with
                // totalCount 0. A non-empty json that is not an array throws, and the catch
                // absorbs it.
                JSONArray jsonArray = JSON.parseArray(json);
                TBLiveMessage.ShareGoodsListMsg goods = new TBLiveMessage.ShareGoodsListMsg();
                goods.totalCount = jsonArray.size();
                goods.goodsList = new TBLiveMessage.ShareGood[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    TBLiveMessage.ShareGood good = JSON.parseObject(jsonArray.getString(i), TBLiveMessage.ShareGood.class);
                    goods.goodsList[i] = good;
                }
                powerMsg.a_7 = f.toByteArray(goods);
            }
            // The callback map has the same shape as sendProduct's, so the script can treat both
            // results alike.
            com.microsoft.clarity.oe0.f.h(bizCode, powerMsg, new IPowerMsgCallback() {
                @Override
                public void onResult(int status, Map<String, Object> content, Object... params) {
                    Map<String, Object> paramsHashMap = new HashMap<>();
                    paramsHashMap.put("result", status);
                    paramsHashMap.put("map", content);
                    paramsHashMap.put("objects", params);
                    if (jsCallback != null){
                        jsCallback.invoke(paramsHashMap);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.i(TAG, "onActivityDestroy");
        mLiveInputDialog = null;
    }

    /**
     * sendCountValue, sendPowerMsg and sendTextPowerMsg pass their arguments, including
     * jsCallback, to d's c, d and e unchanged, so any reply to the script comes from there.
     */
    @JSMethod
    public void sendCountValue(JSONObject jsonObject, JSCallback jsCallback) {
        d.c(jsonObject, jsCallback);
    }

    @JSMethod
    public void sendPowerMsg(JSONObject jsonObject, String direccion, JSCallback jsCallback) {
        d.d(jsonObject, direccion, jsCallback);
    }

    @JSMethod
    public void sendTextPowerMsg(JSONObject jsonObject, JSCallback jsCallback) {
        d.e(jsonObject, jsCallback);
    }

    @JSMethod
    public void poplayer(JSONObject jsonObject) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            d.b(jsonObject, (Activity) mWXSDKInstance.getUIContext());
        }
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        Log.i(TAG, "onActivityStop");
        if (mLiveInputDialog != null && mLiveInputDialog.isShowing()) {
            mLiveInputDialog.dismiss();
            mLiveInputDialog = null;
        }
    }

    @JSMethod
    public void openInputDialog(JSCallback jsCallback, JSONObject liveMsg) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getUIContext();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Dismissing the previous dialog first keeps a single input dialog on screen before
            // the field is replaced.
            if (mLiveInputDialog != null && mLiveInputDialog.isShowing()) {
                mLiveInputDialog.dismiss();
            }
            mLiveInputDialog = new LiveInputDialog(activity, R.style.live_input_dialog, liveMsg);
            // Each message the dialog sends reaches the script as the text argument of jsCallback;
            // a null jsCallback makes the dialog's sends go nowhere.
            mLiveInputDialog.setSendChatMsgCallback(new LiveInputDialog.OnSendChatMsgCallback() {
                @Override
                public void OnSendChatMsg(String content) {
                    if (jsCallback != null) {
                        jsCallback.invoke(content);
                    }
                }
            });
            mLiveInputDialog.show();
        }
    }

}
