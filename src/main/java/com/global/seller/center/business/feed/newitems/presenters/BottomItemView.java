package com.global.seller.center.business.feed.newitems.presenters;

import com.global.seller.center.business.feed.newitems.beans.ItemBean;

import java.util.List;

/**
 * The product panel of a new-items post and its presenter.
 */
public interface BottomItemView {
    interface IBottomItemView {
        void refreshRecylerView(List<ItemBean> list, boolean loadMore);

        void showErrorPage();
    }

    interface IBottomItemViewPresenter {
        void setBottomItemView(IBottomItemView view);

        void remoteGetProductsList(String keyword, boolean loadMore);
    }
}
