package com.zalnotra.msg.ui.bases;

import java.util.Map;

/**
 * The conversation a chat page hands to its sub-pages, as JSON: the buyer's account, the session
 * and the session's data (tags, the agent it was shunted to).
 */
public class CommonIntentData {
    private String accountId;
    private int accountType;
    private String sessionId;
    private Map<String, Object> sessionData;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Map<String, Object> getSessionData() {
        return sessionData;
    }

    public void setSessionData(Map<String, Object> sessionData) {
        this.sessionData = sessionData;
    }
}
