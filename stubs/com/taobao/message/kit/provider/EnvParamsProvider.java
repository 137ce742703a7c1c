// Stand-in for the IM SDK's environment settings (com.taobao.message): the upload business type
// and the API names set remotely (none here, so callers use their own).
package com.taobao.message.kit.provider;

import java.util.HashMap;
import java.util.Map;

public class EnvParamsProvider {
    public String ausBizType = "im";

    public String getAusBizType() {
        return ausBizType;
    }

    public Map<String, String> getRemoteApis() {
        return new HashMap<>();
    }
}
