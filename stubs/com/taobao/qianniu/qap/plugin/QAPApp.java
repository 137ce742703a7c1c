package com.taobao.qianniu.qap.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.data.entitiy.QAPAppEntity;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import java.io.File;

/**
 * Stand-in for a QAP plugin: one folder of the local package folder, described by its qap.json
 * ({"id":1,"appKey":"...","spaceId":"...","version":"1.0.0","pages":{"pageName":"page.html"}}). A plugin whose
 * pages come in a package names it ("packageUrl": a file of its folder or a URL, "packageMD5"; an increment in
 * "incrPackageUrl", "incrPackageMD5"): its pages are then read from the deployed package (QAPPackageManager).
 */
public class QAPApp {
    private final File folder;
    private final JSONObject json;

    public QAPApp(File folder, JSONObject json) {
        this.folder = folder;
        this.json = json;
    }

    public QAPApp() {
        this(null, new JSONObject());
    }

    public String getId() {
        return json.getString("id");
    }

    public void setId(String id) {
        json.put("id", id);
    }

    public String getName() {
        return json.getString("name");
    }

    public void setName(String name) {
        json.put("name", name);
    }

    public String getVersionName() {
        return json.getString("version");
    }

    public String getAppKey() {
        return json.getString("appKey");
    }

    public void setAppKey(String appKey) {
        json.put("appKey", appKey);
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

    public void setSpaceId(String spaceId) {
        json.put("spaceId", spaceId);
    }

    /** The full package's URL; a plain file name is a file of the plugin's folder. */
    public String getPackageUrl() {
        return resolve(json.getString("packageUrl"));
    }

    public String getPackageMD5() {
        return json.getString("packageMD5");
    }

    public void setPackageMD5(String md5) {
        json.put("packageMD5", md5);
    }

    public String getIncrPackageUrl() {
        return resolve(json.getString("incrPackageUrl"));
    }

    public String getIncrPackageMD5() {
        return json.getString("incrPackageMD5");
    }

    /** The full package deployed last. */
    public String getBasePackageMD5() {
        return json.getString("basePackageMD5");
    }

    public void setBasePackageMD5(String md5) {
        json.put("basePackageMD5", md5);
    }

    /** The increment applied last. */
    public String getIncrBasePackageMD5() {
        return json.getString("incrBasePackageMD5");
    }

    public void setIncrBasePackageMD5(String md5) {
        json.put("incrBasePackageMD5", md5);
    }

    private String resolve(String url) {
        if (TextUtils.isEmpty(url) || Uri.parse(url).getScheme() != null || folder == null) {
            return url;
        }
        return new File(folder, url).toURI().toString();
    }

    /** The folder the pages are read from: the deployed package, else the plugin's folder. */
    public File getPageFolder() {
        File installed = QAPPackageManager.getInstance().getInstalledPackage(getSpaceId(), getId(), getPackageMD5());
        return installed != null && installed.isDirectory() ? installed : folder;
    }

    /** The file URL of a page of this plugin, or null when the plugin has no such page. */
    public String pageUrl(String page) {
        JSONObject pages = json.getJSONObject("pages");
        String file = pages == null ? null : pages.getString(page);
        return file == null ? null : new File(getPageFolder(), file).toURI().toString();
    }

    @Override
    public String toString() {
        return "QAPApp" + json.toJSONString();
    }

    /** A plugin's stored state: what is deployed of it. */
    public static class Mapper {
        public QAPAppEntity toEntity(QAPApp app) {
            QAPAppEntity entity = new QAPAppEntity();
            entity.setSpaceId(app.getSpaceId());
            entity.setPluginId(app.getId());
            entity.setBasePackageMD5(app.getBasePackageMD5());
            entity.setIncrBasePackageMD5(app.getIncrBasePackageMD5());
            return entity;
        }
    }
}
