package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import country.CountryProvider;

/**
 * "WVContactsExtend": addContact opens the contacts app with the page's name and phone filled in.
 */
public class WVContactsPlugin extends WVIntentPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"addContact".equals(action)) {
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        if (json == null || CountryProvider.isContactsDisabled()) {
            callbackContext.error("params error");
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, json.getString("name"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, json.getString("phone"));
        startOrFail(intent, callbackContext);
        return true;
    }
}
