/*
 * Defines modules identified by a business code, with a nested registry that keeps one instance
 * for each module class.
 */
package com.global.seller.center.filebroker;

import java.util.HashMap;
import java.util.Map;

public interface IFileBrokerModule {

    String getBizCode();

    class ModuleRegistry {

        public static final Map<Class<? extends IFileBrokerModule>, IFileBrokerModule> MODULES = new HashMap<>();

        /**
         * Builds the module with its no-argument constructor on the first request and caches it.
         * If reflection fails, the error is printed and null is returned, so the next call tries
         * again.
         */
        public static IFileBrokerModule getModule(Class<? extends IFileBrokerModule> moduleClz) {
            IFileBrokerModule module = MODULES.get(moduleClz);
            if (module == null) {
                try {
                    module = moduleClz.newInstance();
                    MODULES.put(moduleClz, module);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
            return module;
        }
    }

}
