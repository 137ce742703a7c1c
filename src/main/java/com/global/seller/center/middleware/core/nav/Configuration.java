/*
 * Holds the navigation settings. Chained setters each return this, so calls can be strung
 * together. It keeps debug and H5-limit flags, a country and a country-to-domain map, one observer
 * of each kind, two interceptor lists and the target map. Getters hand back the live map and
 * lists, so changes made through them change this configuration. Targets are looked up by key
 * through the binder, which starts with an empty map until apply installs a copy.
 */
package com.global.seller.center.middleware.core.nav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Configuration {

    /**
     * Debug mode is on unless setDebugMode(false) is called.
     */
    private boolean debug = true;
    private boolean bLimitH5 = false;
    private Map<String, String> mCountryDomains = new HashMap<>();
    /**
     * Starts with an empty map, so getTarget finds nothing until apply is called.
     */
    private TargetBinder targetBinder = new TargetBinder(Collections.<String, Target>emptyMap());
    /**
     * Interceptors stay in the order they were added, and the same interceptor can be added twice;
     * the initial capacity of 3 is only a sizing hint.
     */
    private final List<Interceptor> requestInterceptors = new ArrayList<>(3);
    private final List<Interceptor> targetInterceptors = new ArrayList<>(3);
    /**
     * Only one observer of each kind is held: calling a setter again replaces the earlier
     * observer, and the remove methods set the field back to null.
     */
    private TargetNotFoundObserver targetNotFoundObservers;
    private HttpTargetFoundObserver httpObservers;
    private H5OrWeexObserver mH5OrWeexObserver;
    private NaviExceptionObserver naviExceptionObserver;
    private String mSetCountry;

    public boolean isDebugMode() {
        return debug;
    }

    public Configuration setDebugMode(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isAllLimitH5() {
        return bLimitH5;
    }

    public Configuration setAllLimitH5(boolean b) {
        this.bLimitH5 = b;
        return this;
    }

    public Configuration setCountry(String aSetCountry) {
        this.mSetCountry = aSetCountry;
        return this;
    }

    public String getCountry() {
        return this.mSetCountry;
    }

    /**
     * A country that is already present has its domain replaced.
     */
    public Configuration putDomain(String aSetCountry, String aSetDomain) {
        mCountryDomains.put(aSetCountry, aSetDomain);
        return this;
    }

    /**
     * Entries from aDomains overwrite existing ones with the same country key. For example, {a=x}
     * followed by putDomains({a=y, b=z}) leaves {a=y, b=z}.
     */
    public Configuration putDomains(Map<String, String> aDomains) {
        mCountryDomains.putAll(aDomains);
        return this;
    }

    public Map<String, String> getCountryDomains() {
        return mCountryDomains;
    }

    public Configuration setTargetNotFoundObserver(TargetNotFoundObserver targetObservers) {
        this.targetNotFoundObservers = targetObservers;
        return this;
    }

    /**
     * Stored in its own field, apart from the not-found observer, even though this type also
     * implements TargetNotFoundObserver.
     */
    public Configuration setHttpTargetFoundObserver(HttpTargetFoundObserver targetFoundObserver) {
        this.httpObservers = targetFoundObserver;
        return this;
    }

    public Configuration setH5OrWeexObserver(H5OrWeexObserver targetFoundObserver) {
        this.mH5OrWeexObserver = targetFoundObserver;
        return this;
    }

    public Configuration setNaviExObserver(NaviExceptionObserver aObserver) {
        this.naviExceptionObserver = aObserver;
        return this;
    }

    public NaviExceptionObserver getNaviExceptionObserver() {
        return naviExceptionObserver;
    }

    public TargetNotFoundObserver getTargetNotFoundObservers() {
        return targetNotFoundObservers;
    }

    public void removeTargetNotFoundObserver() {
        targetNotFoundObservers = null;
    }

    public void removeNaviExObserver() {
        naviExceptionObserver = null;
    }

    public HttpTargetFoundObserver getHttpObservers() {
        return httpObservers;
    }

    public H5OrWeexObserver getH5OrWeexObserver() {
        return mH5OrWeexObserver;
    }

    public Configuration addRequestInterceptor(Interceptor interceptor) {
        this.requestInterceptors.add(interceptor);
        return this;
    }

    public List<Interceptor> getRequestInterceptors() {
        return requestInterceptors;
    }

    public Configuration addTargetInterceptor(Interceptor interceptor) {
        this.targetInterceptors.add(interceptor);
        return this;
    }

    public List<Interceptor> getTargetInterceptors() {
        return targetInterceptors;
    }

    /**
     * Copies the caller's map, so later edits to targetMap do not reach the binder; each call
     * replaces the whole previous map.
     */
    public void apply(Map<String, Target> targetMap) {
        targetBinder.setTargetMap(new HashMap<>(targetMap));
    }

    public Target getTarget(String key) {
        return targetBinder.getTarget(key);
    }

    public Map<? extends String, ? extends Target> getTargetMap() {
        return targetBinder.getTargetMap();
    }

}
