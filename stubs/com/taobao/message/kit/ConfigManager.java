// Stand-in for the IM SDK's configuration holder (com.taobao.message): the environment settings and
// the app's configuration hook, set by the app.
package com.taobao.message.kit;

import com.taobao.message.kit.provider.EnvParamsProvider;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final EnvParamsProvider envParamsProvider = new EnvParamsProvider();
    private com.taobao.message.kit.provider.ConfigParamProvider configParamProvider;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The app's tracking hook; none is set in this build. */
    public com.taobao.message.kit.provider.MessageUTTrackProvider getMessageUTTrackProvider() {
        return null;
    }

    public EnvParamsProvider getEnvParamsProvider() {
        return envParamsProvider;
    }

    public com.taobao.message.kit.provider.ConfigParamProvider getConfigParamProvider() {
        return configParamProvider;
    }

    public void setConfigParamProvider(com.taobao.message.kit.provider.ConfigParamProvider provider) {
        configParamProvider = provider;
    }
}
