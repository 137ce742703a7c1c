package com.global.seller.center.chameleon.orange;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateFetchStatus;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.config.CMLDefaultConfig;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which template each element of a domain shows: the online configuration (Orange namespace
 * "chameleon_template_config", one key a domain) wins; with fallback allowed, the preset one
 * shipped with the app answers for the elements the online one lacks. Both are JSON of the form
 * {"templateConfiguration": {"all": {element: {name, version, url}}}}, read once and kept until
 * pulled again or the preset changes.
 */
public enum CMLTemplateOrangeManager {
    INSTANCE;

    static final String NAMESPACE = "chameleon_template_config";

    private final Map<String, JSONObject> onlineConfigurations = new ConcurrentHashMap<>();

    private final Map<String, JSONObject> presetConfigurations = new ConcurrentHashMap<>();

    private static JSONObject elements(String configuration) {
        if (TextUtils.isEmpty(configuration)) {
            return new JSONObject();
        }
        JSONObject root = JSON.parseObject(configuration);
        JSONObject templates = root == null ? null : root.getJSONObject("templateConfiguration");
        JSONObject all = templates == null ? null : templates.getJSONObject("all");
        return all == null ? new JSONObject() : all;
    }

    private JSONObject online(String domainName) {
        JSONObject elements = onlineConfigurations.get(domainName);
        if (elements == null) {
            elements = elements(OrangeConfig.getInstance().getConfig(NAMESPACE, domainName, null));
            onlineConfigurations.put(domainName, elements);
        }
        return elements;
    }

    private JSONObject preset(String domainName) {
        JSONObject elements = presetConfigurations.get(domainName);
        if (elements == null) {
            elements = elements(CMLDefaultConfig.getDefaultConfiguration(domainName));
            presetConfigurations.put(domainName, elements);
        }
        return elements;
    }

    public void forcePullOnlineConfiguration(String domainName) {
        onlineConfigurations.remove(domainName);
        online(domainName);
    }

    public void onPresetConfigurationUpdate(String domainName) {
        presetConfigurations.remove(domainName);
    }

    public CMLQueryOrangeTemplateResult queryAllowedTemplate(Chameleon chameleon, CMLTemplateLocator locator) {
        return queryAllowedTemplate(chameleon, locator, true);
    }

    public CMLQueryOrangeTemplateResult queryAllowedTemplate(Chameleon chameleon, CMLTemplateLocator locator, boolean enableFallback) {
        if (locator == null || !locator.isValid()) {
            return new CMLQueryOrangeTemplateResult(null, CMLTemplateFetchStatus.INVALID);
        }
        CMLTemplate template = CMLTemplate.fromJSON(online(locator.domainName).getJSONObject(locator.elementName));
        if (template != null && template.isValid()) {
            return new CMLQueryOrangeTemplateResult(template, CMLTemplateFetchStatus.ONLINE);
        }
        if (enableFallback) {
            template = CMLTemplate.fromJSON(preset(locator.domainName).getJSONObject(locator.elementName));
            if (template != null && template.isValid()) {
                return new CMLQueryOrangeTemplateResult(template, CMLTemplateFetchStatus.PRESET);
            }
        }
        return new CMLQueryOrangeTemplateResult(null, CMLTemplateFetchStatus.NONE);
    }

    /** Every template a domain's configurations name, for downloading ahead. */
    public List<CMLTemplate> getAllTemplates(String domainName) {
        List<CMLTemplate> templates = new ArrayList<>();
        JSONObject online = online(domainName);
        JSONObject preset = preset(domainName);
        for (String element : preset.keySet()) {
            if (!online.containsKey(element)) {
                templates.add(CMLTemplate.fromJSON(preset.getJSONObject(element)));
            }
        }
        for (String element : online.keySet()) {
            templates.add(CMLTemplate.fromJSON(online.getJSONObject(element)));
        }
        return templates;
    }
}
