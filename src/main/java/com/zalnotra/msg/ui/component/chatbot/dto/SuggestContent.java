/*
 * Serializable holder for a suggestion's template id and text, with plain getters and setters;
 * SuggestModule carries one as its content.
 */
package com.zalnotra.msg.ui.component.chatbot.dto;

import java.io.Serializable;

public class SuggestContent implements Serializable {

    public String templateId;
    public String txt;

    public String getTemplateId() {
        return templateId;
    }

    public String getTxt() {
        return txt;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
