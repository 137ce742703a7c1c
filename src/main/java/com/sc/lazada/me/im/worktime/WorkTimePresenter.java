package com.sc.lazada.me.im.worktime;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.t20.a;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads and saves the chat's work time. The code names no API for these: the names here are ours
 * (README).
 */
public class WorkTimePresenter implements IWorktimeContracts.IPresenter {
    public static final String API_GET = "mtop.lazada.lsms.im.worktime.get";
    public static final String API_SAVE = "mtop.lazada.lsms.im.worktime.save";

    private final IWorktimeContracts.IView view;

    public WorkTimePresenter(IWorktimeContracts.IView view) {
        this.view = view;
    }

    @Override
    public void loadWorkTime() {
        NetUtil.request(API_GET, new HashMap<String, String>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                view.showWorkTime(data == null ? new a() : JSON.parseObject(data.toString(), a.class));
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                view.showWorkTime(null);
            }
        });
    }

    @Override
    public void saveWorkTime(a workTime) {
        Map<String, String> params = new HashMap<>();
        params.put("startTime", workTime.startTime);
        params.put("endTime", workTime.endTime);
        NetUtil.request(API_SAVE, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                view.saveWorkTime(true);
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                view.saveWorkTime(false);
            }
        });
    }
}
