package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import java.io.Serializable;

/** The DinamicX template of one message card type: its DinamicX version, name, version and download URL. */
public class DxMsgCardTemplateData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String dxVersion;
    private final String name;
    private final String version;
    private final String templateUrl;

    public DxMsgCardTemplateData(String dxVersion, String name, String version, String templateUrl) {
        this.dxVersion = dxVersion;
        this.name = name;
        this.version = version;
        this.templateUrl = templateUrl;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    @Override
    public String toString() {
        return "DxMsgCardTemplateData{" + dxVersion + ", " + name + ", " + version + ", " + templateUrl + "}";
    }
}
