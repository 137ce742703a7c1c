/*
 * Requests AI-suggested replies for one buyer message and session, and reports the outcome to the
 * SuggestReplyDataCallback given at construction. The listener parses a success body into
 * SuggestionResponseData and passes back only the first module. The failure paths (an error
 * response, a null body, a missing or empty module list, or a parse exception) report
 * hasSuggestion false with a null module and a message.
 */
package com.zalnotra.msg.ui.component.chatbot;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;
import com.microsoft.clarity.oj.c;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class ChatBotModel implements Serializable {

    private static final String API_SUGGEST_REPLY = "mtop.oblaren.im.chatbot.suggested.reply.list";

    private SuggestReplyDataCallback callback;

    /**
     * Every listener path calls the callback without a null check, so it must be non-null.
     */
    public ChatBotModel(@NonNull SuggestReplyDataCallback callback) {
        this.callback = callback;
    }

    public void querySuggestReply(String messageId, String sessionId) {
        HashMap<String /* param name */, String /* param value */> requestMap = new HashMap<>();
        requestMap.put("buyerMessageId", messageId);
        requestMap.put("sessionId", sessionId);
        // 查询建议回复列表
        NetUtil.r(API_SUGGEST_REPLY, requestMap, false, new AbsMtopListener() {

            @Override
            public void onResponseSuccess(String apiName, String s, JSONObject jsonObject) {
                if (jsonObject == null) {
                    callback.suggestionDataCallback(false, null, s);
                } else {
                    try {
                        SuggestionResponseData responseData = JSON.parseObject(jsonObject.toString(), SuggestionResponseData.class);
                        // A true c.b result on notSuccess, a null module list or an empty one all
                        // count as no suggestion, with the message data is empty.
                        if(c.b(responseData.getNotSuccess()) || responseData.getModule() == null || responseData.getModule().isEmpty()) {
                            callback.suggestionDataCallback(false, null, "data is empty");
                        } else {
                            callback.suggestionDataCallback(true, responseData.getModule().get(0), "");
                        }
                    } catch (Exception ex) {
                        // Any exception thrown while parsing or checking the response is reported
                        // with its message rather than escaping the listener.
                        callback.suggestionDataCallback(false, null, ex.getMessage());
                    }
                }
            }

            @Override
            public void onResponseError(String apiName, String s, JSONObject jsonObject) {
                callback.suggestionDataCallback(false, null, s);
            }
        });
    }

    public interface SuggestReplyDataCallback {
        void suggestionDataCallback(boolean hasSuggestion, SuggestModule suggestModule, String message);
    }
}
