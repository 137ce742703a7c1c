/*
 * Requests splash ads sized to the screen and passes the response to an AdMtopListener that wraps
 * the caller's callback. If the enable_splash_ad string resource is empty, nothing is sent and
 * only a warning is logged. The IModel setters do nothing, so the API name and parameters stay
 * fixed.
 */
package com.sc.lazada.app.activity.ad;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.session.SessionUtils;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.kit.utils.StringUtils;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.OnLazadaMtopCallback;
import com.global.seller.center.middleware.ui.view.widget.IModel;

import environment.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class AdModel implements IModel {
    public AdMtopListener listener;
    public AdModel(OnLazadaMtopCallback callback){
        listener = new AdMtopListener(callback);
    }
    /**
     * The background flag is ignored, so loadData(true) and loadData(false) send the same request.
     */
    @Override
    public void loadData(boolean background) {
        if(StringUtils.isEmpty(AppContextHolder.getAppContext().getString(R.string.enable_splash_ad))){
            LogUtil.warn("no master id");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Width and height go out as decimal strings, so a width of 1080 becomes "1080". The map
        // then passes through SessionUtils.sign before the request is made.
        params.put("width",ScreenUtil.getWidth()+"");
        params.put("height",ScreenUtil.getHeight()+"");
        NetUtil.requestMtop("mtop.alibaba.iopmeta.ad.my.get",SessionUtils.sign(params),listener);
    }

    @Override
    public void setMtopApi(String mtopApi) {

    }

    @Override
    public void setMtopParams(String mtopParams) {

    }
}
