/*
 * Exposes a suggestion panel's pending-action flag and current suggestion id.
 */
package com.zalnotra.msg.ui.component.chatbot;

public interface ChatBotPanelInterface {
    boolean isDoingAction();

    String obtainSuggestionId();
}
