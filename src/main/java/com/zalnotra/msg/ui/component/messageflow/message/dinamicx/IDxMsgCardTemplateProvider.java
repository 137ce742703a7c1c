package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import java.util.Map;

/** Hands the template manager more default card templates, by message card type. */
public interface IDxMsgCardTemplateProvider {
    Map<String, DxMsgCardTemplateData> getDefaultDxMsgCardTemplate();
}
