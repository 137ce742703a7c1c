package com.global.seller.center.container.jsbridge;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import country.CountryProvider;

/**
 * "WVContactsExtend": addContact saves the page's name and phone as a contact in the contacts provider, once the
 * user allows it, and answers with the new contact's id.
 */
public class WVContactsPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"addContact".equals(action)) {
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        if (json == null || CountryProvider.isContactsDisabled() || getActivity() == null) {
            callbackContext.error("params error");
            return true;
        }
        com.microsoft.clarity.si.a.b(getActivity(), Manifest.permission.WRITE_CONTACTS)
                .g("You need permission to add contacts")
                .i(() -> addContact(json.getString("name"), json.getString("phone"), callbackContext))
                .h(() -> callbackContext.error("permission denied"))
                .d();
        return true;
    }

    private void addContact(String name, String phone, WVCallBackContext callbackContext) {
        ContentResolver resolver = mContext.getContentResolver();
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues nameRow = new ContentValues();
        nameRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        nameRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        nameRow.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, nameRow);
        ContentValues phoneRow = new ContentValues();
        phoneRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        phoneRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, phoneRow);
        WVResult result = new WVResult();
        result.addData("contactId", String.valueOf(id));
        callbackContext.success(result);
    }
}
