/*
 * Process-wide static registry of JS bridge module factories keyed by module name, filled by
 * registerModule or by loadConfigs. registerModule always stores a factory in factories, and for
 * single-instance modules it also stores one in singletonFactories and notifies the optional
 * callback. loadConfigs runs at most once per process. It reads top-level asset files whose names
 * end in windmillapi.json, registers each class listed under "registerApi", records its method
 * names in moduleConfigs and moduleApis, and stores "registerDsl" mappings in scopeConfigs.
 */
package com.taobao.windmill.rt.module;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fk0.a;
import com.microsoft.clarity.fk0.c;
import com.microsoft.clarity.jk0.d;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.rt.module.base.JSBridgeFactory;
import com.taobao.windmill.service.IWMLLogService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMLModuleManager {

    /**
     * Filled by registerModule only for modules registered with singleInstance true.
     */
    public static final Map<String, JSBridgeFactory<? extends JSBridge>> singletonFactories = new HashMap<>();
    /**
     * Filled for every module passed to registerModule, including single-instance ones.
     */
    public static final Map<String, JSBridgeFactory<? extends JSBridge>> factories = new HashMap<>();
    /**
     * Called only when a single-instance module is registered.
     */
    public static ModuleRegisterCallback registerCallback;
    public static List<ModuleConfig> moduleConfigs = new ArrayList<>();
    public static List<ScopeConfig> scopeConfigs = new ArrayList<>();

    /**
     * Maps a module name to a JSON array of its method names, as read by loadConfigs.
     */
    public static JSONObject moduleApis = new JSONObject();

    /**
     * factories is checked first. Because registerModule always writes there, a single-instance
     * module still resolves to its factories entry. A name found in neither map gives null.
     */
    public static JSBridgeFactory<? extends JSBridge> getFactory(String moduleName) {
        if (factories.containsKey(moduleName)) {
            return factories.get(moduleName);
        }
        if (singletonFactories.containsKey(moduleName)) {
            return singletonFactories.get(moduleName);
        }
        return null;
    }

    /**
     * Registering a name again replaces its factories entry. A later call with singleInstance
     * false leaves any earlier singletonFactories entry in place.
     */
    public static <T extends JSBridge> void registerModule(String moduleName, Class<T> moduleClass, boolean singleInstance) {
        factories.put(moduleName, new c<>(moduleClass));
        if (singleInstance) {
            singletonFactories.put(moduleName, new a<>(moduleClass));
            if (registerCallback != null) {
                registerCallback.afterModuleRegistered(moduleName, moduleClass, singleInstance);
            }
        }
    }

    /**
     * Set before any loading work, so a load that fails part-way is never retried.
     */
    public static boolean initialized = false;
    public static boolean loaded = false;

    public static void loadConfigs(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AssetManager am = context.getAssets();
        String[] files = new String[0];
        try {
            // Lists only the root of the assets, so files in subfolders are not read.
            files = am.list("");
            for (String f : files) {
                try {
                // ".+" needs at least one character before the suffix, so "mywindmillapi.json"
                // matches but a file named exactly "windmillapi.json" does not.
                if (f.matches(".+windmillapi\\.json")) {
                    JSONObject allRegister = JSON.parseObject(com.microsoft.clarity.si0.a.b(context, f));
                    JSONArray registerApi = allRegister.getJSONArray("registerApi");
                    JSONObject registerDsl = allRegister.getJSONObject("registerDsl");
                    if (registerApi != null) {
                        for (int i = 0; i < registerApi.size(); i++) {
                            // An entry that fails is logged and skipped. registerModule runs
                            // before "methods" is read, so an entry whose methods are missing
                            // stays registered but is left out of moduleConfigs and moduleApis.
                            try {
                            ModuleConfig moduleConfig = new ModuleConfig();
                            JSONObject item = registerApi.getJSONObject(i);
                            moduleConfig.moduleName = item.getString("moduleName");
                            moduleConfig.moduleClass = item.getString("moduleClass");
                            // The full class name joins package and class, e.g. "com.example" and
                            // "Foo" give "com.example.Foo".
                            String cls = item.getString("moduleClassPackage") + "." + moduleConfig.moduleClass;
                            Class clazz = Class.forName(cls);
                            // Modules loaded from configs are always registered as not
                            // single-instance.
                            registerModule(moduleConfig.moduleName, clazz, false);

                            JSONObject moduleMethods = item.getJSONObject("methods");
                            for (Map.Entry it : moduleMethods.entrySet()) {
                                moduleConfig.methodNames.add(it.getKey());
                                moduleConfig.methods.put((String) it.getKey(), (JSONObject) it.getValue());
                            }

                            moduleConfigs.add(moduleConfig);

                            moduleApis.put(moduleConfig.moduleName, new JSONArray(moduleConfig.methodNames));
                            } catch (Exception ex) {
                                logLoadError(ex);
                            }
                        }
                    }
                    // Each file holds at most one scope. A missing "map" array or a failing entry
                    // sends the whole file to the outer catch, and the scope is not added, though
                    // entries before it were already processed.
                    if (registerDsl != null) {
                        ScopeConfig scopeConfig = new ScopeConfig();
                        scopeConfig.scope = registerDsl.getString("scope");
                        JSONArray body = registerDsl.getJSONArray("map");
                        for (int i = 0; i < body.size(); i++) {
                            JSONObject item = body.getJSONObject(i);
                            String moduleAndMethod = item.getString("moduleMethod");
                            String apiName = item.getString("apiName");
                            // A moduleMethod key that appears again replaces the earlier apiName.
                            scopeConfig.apiNames.put(moduleAndMethod, apiName);
                            d.j(moduleAndMethod, scopeConfig.scope, apiName);
                        }

                        scopeConfigs.add(scopeConfig);
                    }
                }
                } catch (Exception ex) {
                    logLoadError(ex);
                }
            }
        } catch (Exception ex) {
            // A failing entry or file is logged and skipped above; this handles other failures,
            // such as listing assets. Only the message is logged, and only when a log service exists.
            IWMLLogService logService = WMLServiceManager.getService(IWMLLogService.class);
            if (logService != null) {
                logService.loge("windmill", ex.getMessage());
            }
        }
    }

    /**
     * Only the message is logged, and nothing is logged when no log service is registered.
     */
    private static void logLoadError(Exception ex) {
        IWMLLogService logService = WMLServiceManager.getService(IWMLLogService.class);
        if (logService != null) {
            logService.loge("windmill", ex.getMessage());
        }
    }

    /**
     * Returns the live key set of a HashMap, so it reflects later registrations and has no defined
     * order.
     */
    public static Iterable<String> getSingletonModuleNames() {
        return singletonFactories.keySet();
    }

    public static Iterable<String> getModuleNames() {
        return factories.keySet();
    }

    /**
     * True if the name is in either map.
     */
    public static boolean hasModule(String moduleName) {
        return factories.containsKey(moduleName) || singletonFactories.containsKey(moduleName);
    }

    public interface ModuleRegisterCallback {

        <T extends JSBridge> void afterModuleRegistered(String moduleName, Class<T> moduleClass, boolean singleInstance);

    }

    /**
     * methodNames and methods are filled together from one "methods" object: names in the order it
     * iterates, and each name mapped to its JSON description.
     */
    public static class ModuleConfig {

        public String moduleName;
        public String moduleClass;

        public List<Object> methodNames = new ArrayList<>();

        public Map<String, JSONObject> methods = new HashMap<>();

    }

    /**
     * apiNames maps each "moduleMethod" string to its "apiName".
     */
    public static class ScopeConfig {

        public String scope;

        public Map<String, String> apiNames = new HashMap<>();

    }


    /**
     * Replaces any earlier callback and affects only later registrations; null turns notification
     * off.
     */
    public static void setRegisterCallback(ModuleRegisterCallback callback) {
        registerCallback = callback;
    }
}
