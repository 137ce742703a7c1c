package com.global.seller.center.foundation.login.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The other sign-in entries below the login buttons (icon and page to open), read from the
 * "login_other_entry" setting of the "login" config group as a JSON list.
 */
public class LoginOtherEntryModel {
    public List<LoginOtherEntryItemDto> entryModels = new ArrayList<>();

    public LoginOtherEntryModel getEntryModel() {
        LoginOtherEntryModel model = new LoginOtherEntryModel();
        String json = OrangeConfig.getInstance().getConfig("login", "login_other_entry", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<LoginOtherEntryItemDto> items = JSON.parseArray(json, LoginOtherEntryItemDto.class);
                if (items != null) {
                    model.entryModels = items;
                }
            } catch (Exception e) {
                // a malformed setting shows no entries
            }
        }
        return model;
    }

    public static class LoginOtherEntryItemDto {
        public String logo;
        public String jumpUrl;
    }
}
