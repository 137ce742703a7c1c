package com.global.seller.center.middleware.core.utils;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.zi.i;
import com.taobao.orange.OrangeConfig;

import java.util.List;

public class OrangeConfigCountryHelper {
    /**
     * get config value splitted by country
     *
     * @param namespace    cloudConfig namespace
     * @param key          cloudConfig's key
     * @param defaultValue  cloudConfig's defaultValue, also returned when the current country is not listed
     * @return the value for the current country, the default value, or the raw config if it cannot be parsed
     */
    public static String getConfigByCountry(String namespace, String key, String defaultValue) {
        String result = OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);

        try {
            // get the cloudConfig based on the country, If fetch failed, return the whole cloudConfig
            CountryConfigModule config = JSON.parseObject(result, CountryConfigModule.class);
            List<String> countryList = config.country;
            String currCountry= com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();

            result = (countryList != null && countryList.contains(currCountry)) ? config.value : defaultValue;
        } catch (Exception e) {
            i.c(e.getMessage());
        }

        return result;
    }

    /**
     * get config value splitted by country; returns null when the current country is not listed
     *
     * @param namespace    cloudConfig namespace
     * @param key          cloudConfig's key
     * @param defaultValue  cloudConfig's defaultValue
     * @return the value for the current country, null, or the raw config if it cannot be parsed
     */
    public static String getConfigByCountryNew(String namespace, String key, String defaultValue) {
        String result = OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);

        try {
            // get the cloudConfig based on the country, If fetch failed, return the whole cloudConfig
            CountryConfigModule config = JSON.parseObject(result, CountryConfigModule.class);
            List<String> countryList = config.country;
            String currCountry= com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();

            result = (countryList != null && countryList.contains(currCountry)) ? config.value : null;
        } catch (Exception e) {
            i.c(e.getMessage());
        }

        return result;
    }

    public static class CountryConfigModule {
        public String value;
        public List<String> country;
    }
}
