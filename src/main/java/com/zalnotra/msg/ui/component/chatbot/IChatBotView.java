package com.zalnotra.msg.ui.component.chatbot;

import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;

/**
 * View side that shows or hides the suggestion bar for a module.
 */
public interface IChatBotView {
    /**
     * 是否显示AI回复栏
     * @param show 显示标识
     * @param suggestModule 数据
     */
    void handleSuggestionView(boolean show, SuggestModule suggestModule);
}
