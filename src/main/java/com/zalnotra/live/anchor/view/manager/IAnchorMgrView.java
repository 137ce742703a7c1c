package com.zalnotra.live.anchor.view.manager;

import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.user.UserInfo;

import java.util.List;

/**
 * What the live manager's presenter shows on its screen.
 */
public interface IAnchorMgrView {
    void onLoadLiveError(String pageName, List<LiveItem> data);

    void onShowLiveInfo(List<LiveItem> data, boolean hasMore);

    void onShowUserInfo(UserInfo user);

    void onShowLiveCheckTips(boolean show, boolean _show);
}
