/*
 * Serializable holder for one suggestion, made of its SuggestContent, an id and an editable value
 * kept as a String; the getters and setters only read and write the public fields.
 */
package com.zalnotra.msg.ui.component.chatbot.dto;

import java.io.Serializable;

public class SuggestModule implements Serializable {

    public SuggestContent content;
    public String editable;
    public String suggestionId;

    public SuggestContent getContent() {
        return content;
    }

    public String getEditable() {
        return editable;
    }

    public String getSuggestionId() {
        return suggestionId;
    }

    public void setContent(SuggestContent content) {
        this.content = content;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }
}
