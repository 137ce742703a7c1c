package com.global.seller.center.chameleon;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.Objects;

/**
 * A template: its name, version and download URL.
 */
public class CMLTemplate {

    public String name;

    public String version;

    public String url;

    public CMLTemplate(String name, String version, String url) {
        this.name = name;
        this.version = version;
        this.url = url;
    }

    /** The template a {name, version, url} object names, or null. */
    public static CMLTemplate fromJSON(JSONObject json) {
        return json == null ? null : new CMLTemplate(json.getString("name"), json.getString("version"), json.getString("url"));
    }

    public static CMLTemplate fromDXTemplateItem(DXTemplateItem item) {
        return item == null ? null : new CMLTemplate(item.a, String.valueOf(item.b), item.c);
    }

    public DXTemplateItem toDXTemplateItem() {
        DXTemplateItem item = new DXTemplateItem();
        item.a = name;
        try {
            item.b = Long.parseLong(version);
        } catch (NumberFormatException e) {
            item.b = 0;
        }
        item.c = url;
        return item;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(url);
    }

    /** The name and version together, as the downloader matches a downloaded item. */
    public String getTemplateKey() {
        return name + version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CMLTemplate)) {
            return false;
        }
        CMLTemplate other = (CMLTemplate) o;
        return TextUtils.equals(name, other.name) && TextUtils.equals(version, other.version) && TextUtils.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version, url);
    }

    @Override
    public String toString() {
        return "CMLTemplate{" + name + ", " + version + ", " + url + "}";
    }
}
