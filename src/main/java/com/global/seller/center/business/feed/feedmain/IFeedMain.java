package com.global.seller.center.business.feed.feedmain;

import com.global.seller.center.business.feed.feedmain.beans.FeedResultBean;
import com.global.seller.center.business.feed.feedmain.beans.FeedTabBean;

import java.util.ArrayList;

/**
 * The feed screen as its presenter (FeedMainListener) sees it.
 */
public interface IFeedMain {
    interface IFeedMainView {
        void refreshTable(ArrayList<FeedTabBean> selectTabs);

        /** A first page: replaces the list of the tab it was asked for. */
        void refreshContent(FeedResultBean feedConfig);

        /** A further page: appended to the list of the tab it was asked for. */
        void loadContent(FeedResultBean feedConfig);

        void setFeedConfig(int defaultAddCount, int remainCount, int maxCount);

        void showErrorToast();

        void showErrorPage();

        void deleteItemSuccess();

        void deleteItemFailed();
    }
}
