// Stand-in for the IM SDK's configuration holder (com.taobao.message): the environment settings.
package com.taobao.message.kit;

import com.taobao.message.kit.provider.EnvParamsProvider;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final EnvParamsProvider envParamsProvider = new EnvParamsProvider();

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
}
