// Stand-in for the QAP SDK's storage layer: a stored plugin, what is deployed of it.
package com.taobao.qianniu.qap.data.entitiy;

public class QAPAppEntity {
    private String spaceId;
    private String pluginId;
    private String basePackageMD5;
    private String incrBasePackageMD5;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public String getBasePackageMD5() {
        return basePackageMD5;
    }

    public void setBasePackageMD5(String basePackageMD5) {
        this.basePackageMD5 = basePackageMD5;
    }

    public String getIncrBasePackageMD5() {
        return incrBasePackageMD5;
    }

    public void setIncrBasePackageMD5(String incrBasePackageMD5) {
        this.incrBasePackageMD5 = incrBasePackageMD5;
    }
}
