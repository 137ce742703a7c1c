package com.global.seller.center.home.nsmd;

import com.global.seller.center.home.nsmd.dto.ChallengeItemData;

import java.util.List;

/**
 * The challenge list view the presenter hands its results to.
 */
public interface IChallengeView {
    void updataChallengeList(List<ChallengeItemData> data);

    void showException(String msg);
}
