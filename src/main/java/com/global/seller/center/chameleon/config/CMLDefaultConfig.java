package com.global.seller.center.chameleon.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The preset template configuration of each domain, as the app ships it: JSON of the form
 * {"configurationVersion": ..., "templateConfiguration": {"all": {element: {name, version, url}}}}.
 */
public class CMLDefaultConfig {

    private static final Map<String, String> CONFIGURATIONS = new ConcurrentHashMap<>();

    public static void setDefaultConfiguration(String domainName, String configuration) {
        CONFIGURATIONS.put(domainName, configuration);
    }

    public static String getDefaultConfiguration(String domainName) {
        return domainName == null ? null : CONFIGURATIONS.get(domainName);
    }
}
