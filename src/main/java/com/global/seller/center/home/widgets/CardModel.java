package com.global.seller.center.home.widgets;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import org.json.JSONObject;

/**
 * The model of a home card of the older widget model: loads the API its plugin entry names, with
 * the card's params, hands the reply's "model" on as JSON text (null on an error) and tells the
 * card its load has ended. An entry that names no API loads nothing.
 */
public class CardModel extends com.microsoft.clarity.u9.BaseWidgetModel {

    public interface Callback {
        void onModel(String model);
    }

    public final BaseWidget widget;
    public final Callback callback;

    public CardModel(BaseWidget widget, Callback callback) {
        this.widget = widget;
        this.callback = callback;
    }

    @Override
    public void loadData(boolean useCache) {
        if (TextUtils.isEmpty(mMtopApi)) {
            new Handler(Looper.getMainLooper()).post(widget::onLoadFinished);
            return;
        }
        NetUtil.u(mMtopApi, TextUtils.isEmpty(mMtopParams) ? "{}" : mMtopParams, useCache, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                callback.onModel(data == null ? null : data.optString("model", null));
                widget.onLoadFinished();
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                callback.onModel(null);
                widget.onLoadFinished();
            }
        });
    }
}
