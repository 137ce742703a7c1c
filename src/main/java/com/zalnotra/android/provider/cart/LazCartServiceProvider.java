/*
 * Front door for cart actions, where count, add and update each wrap one mtop API call. The count
 * is cached in laz_checkout_sp preferences, returned from the cache at once and refreshed in the
 * background, with new values going through LazCartProviderUtils to be stored and broadcast.
 * Buy-now either adds the item to the cart and starts the cart URL, or starts the shipping_tool
 * URL with a JSON buyParams string. The choice depends on a per-country rollout percent in
 * OrangeConfig matched against a hash of the device utdid.
 */
package com.zalnotra.android.provider.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.compat.network.LazAbsRemoteListener;
import com.zalnotra.android.compat.network.LazMtopClient;
import com.zalnotra.android.compat.network.LazMtopRequest;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.provider.login.LazAccountProvider;
import com.zalnotra.android.uikit.view.LazLoadingDialog;
import com.zalnotra.android.utils.SharedPrefUtil;
import com.zalnotra.nav.a;
import com.taobao.orange.OrangeConfig;
import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.MtopResponse;

public class LazCartServiceProvider {

    public static final String LAZ_CART_ITEM_COUNT_API = "mtop.lazada.carts.count";
    public static final String LAZ_CART_ITEM_COUNT_VERSION = "1.0";
    public static final String LAZ_CART_ADD_API = "mtop.lazada.carts.add";
    public static final String LAZ_CART_ADD_VERSION = "1.0";
    public static final String LAZ_CART_UPDATE_API = "mtop.lazada.carts.update";
    public static final String LAZ_CART_UPDATE_VERSION = "1.0";

    public void requestCartItemCount(LazAbsRemoteListener listener) {

        // The count request sends no parameters; the listener decides what to do with cartNum.
        LazMtopRequest request = new LazMtopRequest(LAZ_CART_ITEM_COUNT_API, LAZ_CART_ITEM_COUNT_VERSION);
        LazMtopClient client = new LazMtopClient(request, listener);
        client.startRequest();
    }

    public void addToCart(JSONObject params, LazBasicAddCartListener mtopListener) {
        LazMtopRequest request = new LazMtopRequest(LAZ_CART_ADD_API, LAZ_CART_ADD_VERSION);
        request.setRequestParams(params);
        LazMtopClient client = new LazMtopClient(request, mtopListener);
        client.startRequest();
    }

    public void updateCartItemQuantity(JSONObject params, LazBasicUpdateCartListener mtopListener){
        LazMtopRequest request = new LazMtopRequest(LAZ_CART_UPDATE_API, LAZ_CART_UPDATE_VERSION);
        request.setRequestParams(params);
        LazMtopClient client = new LazMtopClient(request, mtopListener);
        client.startRequest();
    }

    /**
     * @return 返回当前用户最新的购物车数量
     */
    public int getCartItemCount() {
        if (LazAccountProvider.getInstance().isLoggedIn()) {
            // Returned before the request below finishes, so callers get the cached count now and
            // learn the fresh one only through the count-changed broadcast.
            int cartCount = new SharedPrefUtil(LazGlobal.sApplication, "laz_checkout_sp").getInt("laz_key_cart_item_count");

            // 先使用缓存数量，后同步实时数据
            requestCartItemCount(new LazAbsRemoteListener() {
                @Override
                public void onResultSuccess(JSONObject jsonData) {
                    if (jsonData != null && jsonData.containsKey("cartNum")) {
                        LazCartProviderUtils.notifyCartCountChanged(jsonData.getInteger("cartNum"));
                    }
                }

                @Override
                public void onResultError(MtopResponse response, String errCode) {
                    //没有处理，不缓存数据
                }
            });

            return cartCount;
        }

        // Logged out: no request and no cache read, just 0.
        return 0;
    }

    /**
     * 强制同步购物车数量
     */
    public void forceSyncCartItemCount() {
        // Does nothing when logged out. A reply with a cartNum overwrites the cache and is
        // broadcast.
        if (LazAccountProvider.getInstance().isLoggedIn()) {
            requestCartItemCount(new LazAbsRemoteListener() {
                @Override
                public void onResultSuccess(JSONObject jsonData) {
                    if (jsonData != null && jsonData.containsKey("cartNum")) {
                        LazCartProviderUtils.notifyCartCountChanged(jsonData.getInteger("cartNum"));
                    }
                }

                @Override
                public void onResultError(MtopResponse response, String errCode) {
                    //没有处理，不缓存数据
                }
            });
        }
    }

    /**
     * 重置购物车数量为0
     */
    public void resetCartItemCount() {
        // The key is cleared and then notifyCartCountChanged writes 0 back, so the cache ends at 0
        // rather than absent, and listeners get a broadcast.
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(LazGlobal.sApplication, "laz_checkout_sp");
        sharedPrefUtil.clearValue("laz_key_cart_item_count");
        LazCartProviderUtils.notifyCartCountChanged(0);
    }

    /**
     * 判断是否需要登录
     *
     * @return true：需要登录
     */
    public boolean isForceLogin() {
        // Always true; no login state is consulted.
        return true;
    }

    /**
     * 点击立即购买调用的方法
     */
    public void directlyBuy(Context context, String orderFrom, JSONObject skuInfo, JSONObject skuAttr, String spm) {
        // A null skuInfo does nothing; otherwise the single SKU is wrapped as items [sku] with
        // orderFrom, plus attrs only when non-empty, e.g. groupBuy sends orderFrom "GROUP_BUY".
        if (skuInfo != null) {
            JSONObject param = new JSONObject();
            JSONArray items = new JSONArray();
            items.add(skuInfo);

            param.put("items", items);
            param.put("orderFrom", orderFrom);
            if (skuAttr != null && !skuAttr.isEmpty()) {
                param.put("attrs", skuAttr);
            }

            directlyBuy(context, param.toString(), spm);
        }
    }

    public void directlyBuy(Context context, String buyParams, String spm) {
        String url;
        // A non-empty spm becomes the spm query parameter of the shipping_tool URL; buyParams
        // travels as a Bundle extra.
        if (!TextUtils.isEmpty(spm)) {
            url = "http://native.m.shop.example/shipping_tool?spm=" + spm;
        } else {
            url = "http://native.m.shop.example/shipping_tool";
        }
        Bundle bundle = new Bundle();
        bundle.putString("buyParams", buyParams);
        a.t(context, url).thenExtra().putExtras(bundle).start();
    }

    public void buyNow(Context context, JSONObject skuInfo, String spm) {
        // Gray-bucket users go through the cart instead of the shipping_tool URL; buy-now never
        // passes attrs.
        boolean switchToCart = isCurrentUserInGrayBucket(context);
        Log.d("CartProvider", "BuyNow ~ switch to cart:" + switchToCart);
        if (switchToCart) {
            buyNowSwitchToCart(context, skuInfo);
        } else {
            directlyBuy(context, "BUY_NOW", skuInfo, null, spm);
        }
    }

    public void groupBuy(Context context, JSONObject skuInfo, JSONObject skuAttr, String spm) {
        directlyBuy(context, "GROUP_BUY", skuInfo, skuAttr, spm);
    }

    public void presale(Context context, JSONObject skuInfo, JSONObject skuAttr, String spm) {
        directlyBuy(context, "PRESALE", skuInfo, skuAttr, spm);
    }

    private boolean isCurrentUserInGrayBucket(Context context) {
        // An empty utdid keeps the device out of the rollout.
        String utdid = UTDevice.getUtdid(context);
        Log.d("CartProvider", "BuyNow ~ utdid:" + utdid);
        if (TextUtils.isEmpty(utdid)) {
            return false;
        }

        try {
            // Expects an object mapping lowercase country codes to percent strings, e.g.
            // {"sg":"30"}; a missing country, a non-numeric percent or a parse error returns
            // false.
            String grayConfig = OrangeConfig.getInstance().getConfig("laz_buy_now_to_cart", "gray_config", "{}");
            Log.d("CartProvider", "BuyNow ~ grayConfig:" + grayConfig);
            JSONObject jsonObject = JSON.parseObject(grayConfig);
            String countryCode = I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry().getCode().toLowerCase();
            String percentStr = jsonObject.getString(countryCode);
            if (TextUtils.isEmpty(percentStr)) {
                return false;
            }

            int percent = Integer.parseInt(percentStr);

            // 如果是100%，返回true
            if (percent == 100) {
                return percent == 100;
            }

            // The utdid hash keeps the bucket stable per device, so raising the percent only adds
            // devices. Example: hash 1234567 gives bucket 67, which is in for percent 70 and out
            // for 50.
            int hash = Math.abs(utdid.hashCode());
            Log.d("CartProvider", "BuyNow ~ utdid Hash:" + hash);
            int compareValue = hash % 100;
            Log.d("CartProvider", "BuyNow ~ utdid Range:" + compareValue);
            return compareValue < percent;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void buyNowSwitchToCart(Context context, JSONObject skuInfo) {
        // addItems is the array serialized as a string, not a nested array, and addFrom marks the
        // source as BUY_NOW.
        JSONArray skuArray = new JSONArray();
        skuArray.add(skuInfo);

        JSONObject params = new JSONObject();
        params.put("addItems", skuArray.toJSONString());
        params.put("addFrom", "BUY_NOW");

        // The loading dialog is dismissed in both callbacks; dismiss failures are swallowed so the
        // success path still goes on.
        LazLoadingDialog mDialog = new LazLoadingDialog(context);
        mDialog.show();
        addToCart(params, new LazBasicAddCartListener() {
            @Override
            public void onResultSuccess(JSONObject jsonData) {
                // super keeps the base count broadcast and monitoring. The cart URL is started
                // whenever the call reaches onResultSuccess, even if the body's success flag is
                // false.
                super.onResultSuccess(jsonData);
                try {
                    mDialog.dismiss();
                } catch (Throwable e) {
                    //nothing
                }
                String url = "https://native.m.shop.example/shopping_cart";
                a.t(context, url).start();
            }

            @Override
            public void onResultError(MtopResponse response, String errCode) {
                super.onResultError(response, errCode);
                try {
                    mDialog.dismiss();
                } catch (Throwable e) {
                    //nothing
                }
            }
        });
    }

}
