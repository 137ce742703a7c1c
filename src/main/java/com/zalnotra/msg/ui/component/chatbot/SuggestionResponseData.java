/*
 * Holds a suggested-reply response as fastjson parses it in ChatBotModel, using plain public
 * fields with matching getters and setters.
 */
package com.zalnotra.msg.ui.component.chatbot;

import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;

import java.io.Serializable;
import java.util.List;

public class SuggestionResponseData implements Serializable {

    /**
     * ChatBotModel reads only the first entry and treats a null or empty list as no suggestion.
     */
    public List<SuggestModule> module;

    /**
     * ChatBotModel passes this to c.b and treats a true result as a failed response.
     */
    public String notSuccess;

    public String repeated;

    public String retry;

    public List<SuggestModule> getModule() {
        return module;
    }

    public String getNotSuccess() {
        return notSuccess;
    }

    public String getRepeated() {
        return repeated;
    }

    public String getRetry() {
        return retry;
    }

    public void setModule(List<SuggestModule> module) {
        this.module = module;
    }

    public void setNotSuccess(String notSuccess) {
        this.notSuccess = notSuccess;
    }

    public void setRepeated(String repeated) {
        this.repeated = repeated;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }
}
