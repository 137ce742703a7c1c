package com.taobao.qianniu.qap.plugin;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * Stand-in for a QAP plugin: one folder of the local package folder, described by its qap.json
 * ({"id":1,"appKey":"...","spaceId":"...","version":"1.0.0","pages":{"pageName":"page.html"}}).
 */
public class QAPApp {
    private final File folder;
    private final JSONObject json;

    public QAPApp(File folder, JSONObject json) {
        this.folder = folder;
        this.json = json;
    }

    public String getId() {
        return json.getString("id");
    }

    public String getVersionName() {
        return json.getString("version");
    }

    public String getAppKey() {
        return json.getString("appKey");
    }

    public String getAppType() {
        return json.getString("appType");
    }

    /** The plugin's folder as a file URL: the base its pages load from. */
    public String getUrl() {
        return folder.toURI().toString();
    }

    public File getFolder() {
        return folder;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getSpaceId() {
        return json.getString("spaceId");
    }

    /** The file URL of a page of this plugin, or null when the plugin has no such page. */
    public String pageUrl(String page) {
        JSONObject pages = json.getJSONObject("pages");
        String file = pages == null ? null : pages.getString(page);
        return file == null ? null : new File(folder, file).toURI().toString();
    }
}
