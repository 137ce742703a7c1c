/*
 * View callbacks for a campaign active-status query: an error message, or the campaign id with its
 * status.
 */
package com.global.seller.center.business.ads.view.itf;

public interface IAdsActiveView {
    void getCampaignActiveStatusError(String msg);

    void getCampaignActiveStatus(String id, boolean activeStatus);
}
