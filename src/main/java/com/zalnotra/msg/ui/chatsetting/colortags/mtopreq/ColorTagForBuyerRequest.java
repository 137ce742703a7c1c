package com.zalnotra.msg.ui.chatsetting.colortags.mtopreq;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a conversation's colour tag: the tag to add and the one to remove (either may be null).
 */
public class ColorTagForBuyerRequest {
    private String API_NAME;
    private String VERSION = "1.0";
    private String accessKey;
    private String accessToken;
    private String sessionId;
    private String addTagCode;
    private String delTagCode;

    public void setAPI_NAME(String apiName) {
        this.API_NAME = apiName;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAddTagCode(String addTagCode) {
        this.addTagCode = addTagCode;
    }

    public void setDelTagCode(String delTagCode) {
        this.delTagCode = delTagCode;
    }

    public Map<String, Object> toRequestMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("api", API_NAME);
        map.put("v", VERSION);
        map.put("accessKey", accessKey);
        map.put("accessToken", accessToken);
        map.put("sessionId", sessionId);
        if (addTagCode != null) {
            map.put("addTagCode", addTagCode);
        }
        if (delTagCode != null) {
            map.put("delTagCode", delTagCode);
        }
        return map;
    }
}
