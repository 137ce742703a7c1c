// Stand-in for the IM SDK's search result: its type (1: a conversation whose messages match), the
// conversation it names and the buyer's name.
package com.zalnotra.msg.ui.search.bean;

public class SearchItemInfo {
    private final int searchType;
    private final String searchItemId;
    private final String nickName;

    public SearchItemInfo(int searchType, String searchItemId, String nickName) {
        this.searchType = searchType;
        this.searchItemId = searchItemId;
        this.nickName = nickName;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSearchItemId() {
        return searchItemId;
    }

    public String getNickName() {
        return nickName;
    }
}
