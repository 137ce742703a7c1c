package lib.wml.sdk.bundle.container.util;

import com.taobao.windmill.service.IWMLRemoteConfigService;

import java.util.Map;

/**
 * The version isolation switch: when on, a package that lists the app keys it supports is not run
 * under another key (its CDN version is fetched instead). On unless the remote config's
 * "group_windmill_common" group turns "isolationEnable" off.
 */
public class IsolationConfig {

    public static boolean isEnabled() {
        IWMLRemoteConfigService configService = com.microsoft.clarity.gj0.b.f().g(IWMLRemoteConfigService.class);
        Map<String, String> configs = configService == null ? null : configService.getConfigsByGroup("group_windmill_common");
        return configs == null || !"false".equals(configs.get("isolationEnable"));
    }
}
