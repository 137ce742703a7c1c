package com.microsoft.clarity.jk0;

import android.content.Context;

import com.taobao.windmill.rt.module.WMLModuleManager;

import java.util.HashMap;
import java.util.Map;

/** The JS API modules a mini app's pages and worker can call: each module's name with its method names. */
public class a {
    public static Map<String, Object> c(Context context) {
        if (context != null) {
            WMLModuleManager.loadConfigs(context);
        }
        Map<String, Object> modules = new HashMap<>();
        for (String name : WMLModuleManager.getModuleNames()) {
            modules.put(name, WMLModuleManager.getFactory(name).getJsMethods());
        }
        return modules;
    }
}
