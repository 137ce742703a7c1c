// Stand-in for the IM SDK's environment settings (com.taobao.message): the upload business type.
package com.taobao.message.kit.provider;

public class EnvParamsProvider {
    public String ausBizType = "im";

    public String getAusBizType() {
        return ausBizType;
    }
}
