package com.taobao.weex.bridge;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex SDK's module table: the registered native modules by name, and the call a
 * page makes to one of them (the page instance's own object of that module, its @JSMethod method by
 * name, with the page's arguments, a callback id made the page's callback), and the end of a page's
 * modules when the page instance is destroyed.
 */
public class WXModuleManager {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();
    /** Each page instance's module objects, by instance id and module name: one object a module a page. */
    private static final Map<String, WXModule> INSTANCE_MODULES = new HashMap<>();

    public static void register(String name, Class<? extends WXModule> moduleClass) {
        MODULES.put(name, moduleClass);
    }

    public static boolean hasModule(String name) {
        return MODULES.containsKey(name);
    }

    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args)
            throws Exception {
        Class<? extends WXModule> moduleClass = MODULES.get(moduleName);
        if (moduleClass == null) {
            throw new IllegalArgumentException("no module " + moduleName);
        }
        String key = instance.getInstanceId() + "/" + moduleName;
        WXModule module = INSTANCE_MODULES.get(key);
        if (module == null) {
            module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = instance;
            INSTANCE_MODULES.put(key, module);
        }
        for (Method method : moduleClass.getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                    && method.getParameterTypes().length == args.length) {
                return method.invoke(module, instance.getNativeInvokeHelper().prepareArguments(method.getParameterTypes(), args));
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    /** The page instance is destroyed: its module objects go, each DestroyableModule told. */
    public static void onInstanceDestroyed(String instanceId) {
        java.util.Iterator<Map.Entry<String, WXModule>> it = INSTANCE_MODULES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, WXModule> entry = it.next();
            if (entry.getKey().startsWith(instanceId + "/")) {
                it.remove();
                if (entry.getValue() instanceof com.taobao.weex.WXSDKEngine.DestroyableModule) {
                    ((com.taobao.weex.WXSDKEngine.DestroyableModule) entry.getValue()).destroy();
                }
            }
        }
    }
}
