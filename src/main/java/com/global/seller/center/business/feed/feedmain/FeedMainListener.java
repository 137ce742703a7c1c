package com.global.seller.center.business.feed.feedmain;

import com.global.seller.center.business.feed.feedmain.beans.FeedResultBean;
import com.global.seller.center.business.feed.feedmain.beans.FeedTabBean;
import com.global.seller.center.business.feed.feedmain.model.FeedMainModel;

import java.util.ArrayList;

/**
 * The feed screen's presenter: asks FeedMainModel for the tabs, the posting limits and each tab's
 * pages, deletes posts, and hands each result to the screen.
 */
public class FeedMainListener implements FeedMainModel.Callback {
    private final IFeedMain.IFeedMainView view;
    private final FeedMainModel model;

    public FeedMainListener(IFeedMain.IFeedMainView view) {
        this.view = view;
        this.model = new FeedMainModel(this);
    }

    public void loadTabs() {
        model.loadFeedTab();
    }

    public void loadFeedConfig() {
        model.loadFeedConfig();
    }

    /** The first page of the tab whose feed type is page. */
    public void refreshContent(String page) {
        model.loadFeedItem(page, "");
    }

    /** The page after the one category (the reply's attachInfo) points at. */
    public void loadContent(String page, String category) {
        model.loadFeedItem(page, category);
    }

    public void deleteItem(String feedId) {
        model.deleteItem(feedId);
    }

    @Override
    public void showErrorToast() {
        view.showErrorToast();
    }

    @Override
    public void showErrorPage() {
        view.showErrorPage();
    }

    @Override
    public void deleteFeedResult(boolean success) {
        if (success) {
            view.deleteItemSuccess();
        } else {
            view.deleteItemFailed();
        }
    }

    @Override
    public void loadFeedTableResult(ArrayList<FeedTabBean> feedInfoList) {
        view.refreshTable(feedInfoList);
    }

    @Override
    public void loadFeedConfig(int maxCanPostTimes, int remainCanPostTimes, int maxProductNum) {
        view.setFeedConfig(maxProductNum, remainCanPostTimes, maxCanPostTimes);
    }

    @Override
    public void loadFeedItemResult(FeedResultBean feedResultBean, boolean isChanged) {
        if (isChanged) {
            view.refreshContent(feedResultBean);
        } else {
            view.loadContent(feedResultBean);
        }
    }
}
