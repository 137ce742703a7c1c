/*
 * Chameleon acts as a per-domain front for template handling, event dispatch and shared data. The
 * constructor runs ChameleonInitializer.start(), builds an engine for the domain, and then creates
 * the template manager, event center, empty mutable-data object and dialog center. Most public
 * methods pass work to the template manager, the CMLTemplateOrangeManager singleton, the event
 * center or CMLSPUtil. Those methods catch any Throwable, hand the domain name and the exception
 * text to CMLMonitor.reportInvokeException, and return a fallback such as null, false, INVALID or
 * UNKNOWN. writeMutableData and readMutableData share one JSONObject, and onDestroy releases the
 * template manager and the engine.
 */
package com.global.seller.center.chameleon;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.bridge.CMLLazEventCenter;
import com.global.seller.center.chameleon.bridge.CMLLazEventObserver;
import com.global.seller.center.chameleon.bridge.DXDataParserLazMutableData;
import com.global.seller.center.chameleon.bridge.DXLazWriteMutableDataEventHandler;
import com.global.seller.center.chameleon.config.CMLDefaultConfig;
import com.global.seller.center.chameleon.dialog.CMLDialogCenter;
import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.orange.CMLQueryOrangeTemplateResult;
import com.global.seller.center.chameleon.orange.CMLTemplateOrangeManager;
import com.global.seller.center.chameleon.template.CMLDXGlobalInitializer;
import com.global.seller.center.chameleon.template.CMLTemplateDownloadParam;
import com.global.seller.center.chameleon.template.CMLTemplateManager;
import com.global.seller.center.chameleon.template.CMLTemplateNotificationListener;
import com.global.seller.center.chameleon.utils.CMLSPUtil;
import com.taobao.android.dinamicx.DXEngineConfig;
import com.taobao.android.dinamicx.n0_2;

import java.util.List;
import java.util.Map;

public class Chameleon {

    private CMLLogger logger = CMLLogger.get("Chameleon");

    private CMLTemplateManager templateManager;

    private n0_2 dxEngine;

    private CMLLazEventCenter lazEventCenter;

    /**
     * Only the reference is volatile. writeMutableData changes this object's contents in place,
     * and readMutableData with an empty path returns this same object.
     */
    private volatile JSONObject mutableData;

    private String domainName;

    // Did mutableData been updated or not.
    private volatile boolean mutableDataUpdated;

    private CMLDialogCenter dialogCenter;

    /**
     * ChameleonInitializer.start() runs before the engine is built. CMLTemplateManager receives
     * this before lazEventCenter, mutableData and dialogCenter are assigned, so those getters
     * would return null if called during its construction.
     */
    public Chameleon(String domainName) {
        ChameleonInitializer.start();
        this.domainName = domainName;
        this.dxEngine = obtainDXEngine(domainName);
        templateManager = new CMLTemplateManager(this);
        lazEventCenter = new CMLLazEventCenter();
        mutableData = new JSONObject();
        dialogCenter = new CMLDialogCenter(this);
    }

    /**
     * The engine config is keyed by the domain name. Each new engine goes through
     * CMLDXGlobalInitializer's shared setup before it is returned, so every Chameleon instance
     * gets an engine prepared the same way.
     */
    private static n0_2 obtainDXEngine(String domainName) {
        DXEngineConfig config = new DXEngineConfig.Builder(domainName)
                .x(2)
                .build();
        n0_2 engine = new n0_2(config);
        CMLDXGlobalInitializer.INSTANCE.commonInitDXEngine(engine);
        return engine;
    }

    /**
     * Same as the two-argument form with enableFallback set to true.
     */
    public CMLTemplateStatus checkTemplateStatus(CMLTemplateRequester requester) {
        return checkTemplateStatus(requester, true);
    }

    /**
     * The list is copied into a fresh download param together with this instance's engine and the
     * listener. A null list throws inside the try, so the method returns false, just as it does
     * when the download itself fails.
     */
    public boolean downloadTemplate(List<CMLTemplate> templateList, CMLTemplateNotificationListener listener) {
        try {
            CMLTemplateDownloadParam param = new CMLTemplateDownloadParam();
            param.dxEngine = dxEngine;
            param.templateList.addAll(templateList);
            param.listener = listener;
            return templateManager.downloadTemplate(param);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return false;
        }
    }

    /**
     * Unlike downloadTemplate, this passes the list straight through and gives no result; a
     * failure is only reported.
     */
    public void downloadTemplateOriginally(List<CMLTemplate> templateList, CMLTemplateNotificationListener listener) {
        try {
            this.templateManager.downloadTemplateOriginally(templateList, listener);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    /**
     * Trigger pull online configuration immediately.
     */
    public void forcePullOnlineConfiguration() {
        try {
            CMLTemplateOrangeManager.INSTANCE.forcePullOnlineConfiguration(domainName);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    public n0_2 getDXEngine() {
        return dxEngine;
    }

    public CMLDialogCenter getDialogCenter() {
        return dialogCenter;
    }

    public String getDomainName() {
        return domainName;
    }

    public CMLLazEventCenter getLazEventCenter() {
        return lazEventCenter;
    }

    public JSONObject getMutableData() {
        return mutableData;
    }

    /**
     * Null here can mean either that no template needs downloading or that an exception was
     * reported.
     */
    public CMLTemplate getNeedDownloadTemplate(CMLTemplateRequester requester) {
        try {
            return templateManager.getNeedDownloadTemplate(requester);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return null;
        }
    }

    public CMLTemplate getPotentialTemplate(CMLTemplateRequester requester) {
        try {
            return templateManager.getPotentialTemplate(requester);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return null;
        }
    }

    public CMLTemplate getReadyTemplate(CMLTemplateRequester requester, boolean enableFallback) {
        try {
            return templateManager.getReadyTemplate(requester, enableFallback);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return null;
        }
    }

    /**
     * A null or invalid locator returns INVALID without querying the configuration. A null query
     * result and an exception both end in UNKNOWN.
     */
    public CMLTemplateFetchStatus getTemplateFetchStatus(CMLTemplateLocator locator) {
        try {
            if (locator == null || !locator.isValid()) {
                return CMLTemplateFetchStatus.INVALID;
            }

            CMLQueryOrangeTemplateResult result = CMLTemplateOrangeManager.INSTANCE.queryAllowedTemplate(this, locator);
            if (result != null) {
                return result.fetchStatus;
            }
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(this.domainName, tr.toString());
        }
        return CMLTemplateFetchStatus.UNKNOWN;
    }

    public CMLTemplateManager getTemplateManager() {
        return templateManager;
    }

    public boolean isMutableDataUpdated() {
        return mutableDataUpdated;
    }

    /**
     * The lookup result, even null, is stored on the requester so later steps can reuse it. A null
     * or invalid requester is reported as invalid and yields false without any lookup.
     */
    public boolean isTemplateAllowed(CMLTemplateRequester requester, boolean enableFallback) {
        try {
            if (requester != null && requester.isValid()) {
                CMLTemplate template = templateManager.getPotentialTemplate(requester, enableFallback);
                requester.setPotentialTemplate(template);
                return template != null;
            } else {
                CMLMonitor.reportInvalidTemplateRequester(domainName, requester);
                return false;
            }
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return false;
        }
    }

    /**
     * The template is allowed only when the query result and its template are both non-null.
     * Unlike getTemplateFetchStatus, the locator is not checked here before the query.
     */
    public boolean isTemplateFromOrangeAllowed(CMLTemplateLocator locator, boolean enableFallback) {
        try {
            CMLQueryOrangeTemplateResult result = CMLTemplateOrangeManager.INSTANCE.queryAllowedTemplate(this, locator, enableFallback);
            return result != null && result.template != null;
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return false;
        }
    }

    /**
     * The JSON must parse into a template, and that template must pass isValid().
     */
    public boolean isTemplateFromServerAllowed(JSONObject serverJson) {
        try {
            CMLTemplate template = templateManager.getTemplateOfJSONObject(serverJson);
            return template != null && template.isValid();
        }
        catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return false;
        }
    }

    public void observeLazEvent(String eventName, CMLLazEventObserver observer) {
        try {
            lazEventCenter.registerNativeObserver(eventName, observer);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(this.domainName, tr.toString());
        }
    }

    /**
     * The template manager is shut down first, then the engine's K() is called; each step is
     * skipped when its field is null.
     */
    public void onDestroy() {
        try {
            if (this.templateManager != null) {
                templateManager.onDestroy();
            }

            if (dxEngine != null) {
                dxEngine.K();
            }
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    /**
     * A null or empty path returns the whole shared object. Any other path is resolved by
     * DXDataParserLazMutableData; on an exception the result is null.
     */
    public Object readMutableData(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return mutableData;
            } else {
                return DXDataParserLazMutableData.getValue(path, mutableData);
            }
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return null;
        }
    }

    /**
     * On an exception this returns null, not defaultValue.
     */
    public Object readPersistenceData(String fileName, String keyName, String type, Object defaultValue) {
        try {
            return CMLSPUtil.get(fileName, keyName, type, defaultValue);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return null;
        }
    }

    public void removeLazEventObserver(String eventName, CMLLazEventObserver observer) {
        try {
            lazEventCenter.removeNativeObserver(eventName, observer);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(this.domainName, tr.toString());
        }
    }

    public void sendLazEvent(String eventName, Object[] paramArray) {
        try {
            lazEventCenter.triggerEvent(eventName, paramArray);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(this.domainName, tr.toString());
        }
    }

    public void setMutableDataUpdated(boolean mutableDataUpdated) {
        this.mutableDataUpdated = mutableDataUpdated;
    }

    public void setPresetTemplateConfiguration(String configuration) {
        try {
            CMLDefaultConfig.setDefaultConfiguration(domainName, configuration);
            CMLTemplateOrangeManager.INSTANCE.onPresetConfigurationUpdate(domainName);
        }
        catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    public void triggerPreDownload() {
        try {
            templateManager.triggerPreDownload();
        }
        catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    /**
     * Nothing happens when dataMap is null. Keys that are not Strings are skipped. The updated
     * flag and the event notification still fire when the map is empty or holds no String keys.
     * For example, {"a":1, 5:"x"} writes only "a", sets the flag and notifies eventName.
     */
    public void writeMutableData(String eventName, Map dataMap) {
        try {
            if (mutableData != null && dataMap != null) {
                for (Object key : dataMap.keySet()) {
                    if (key instanceof String) {
                        String targetKey = (String) key;
                        Object value = dataMap.get(key);
                        DXLazWriteMutableDataEventHandler.setValue(mutableData, targetKey, value);
                    }
                }
                setMutableDataUpdated(true);
                DXLazWriteMutableDataEventHandler.notifyEvent(this.lazEventCenter, eventName);
            }
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    public void writePersistenceData(String fileName, String keyName, String type, Object valueToPut) {
        try {
            CMLSPUtil.put(fileName, keyName, type, valueToPut);
        } catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
        }
    }

    /**
     * An exception maps to INVALID, the same status used for a bad request.
     */
    public CMLTemplateStatus checkTemplateStatus(CMLTemplateRequester requester, boolean enableFallback) {
        try {
            return templateManager.checkTemplateStatus(requester, enableFallback);
        }
        catch (Throwable tr) {
            CMLMonitor.reportInvokeException(domainName, tr.toString());
            return CMLTemplateStatus.INVALID;
        }
    }

    /**
     * Same lookup with fallback enabled.
     */
    public CMLTemplate getReadyTemplate(CMLTemplateRequester requester) {
        return getReadyTemplate(requester, true);
    }

    /**
     * Same query with fallback enabled.
     */
    public boolean isTemplateFromOrangeAllowed(CMLTemplateLocator locator) {
        return isTemplateFromOrangeAllowed(locator, true);
    }

    /**
     * Same check with fallback enabled.
     */
    public boolean isTemplateAllowed(CMLTemplateRequester requester) {
        return isTemplateAllowed(requester, true);
    }
}
