package chat;

import appcontext.AppContextHolder;

/**
 * Pages of the chat with seller support.
 */
public class ChatPages {

    public static String getChatUrl() {
        return AppContextHolder.getUrlPrefix() + "/chat/support";
    }
}
