/*
 * View callbacks for the campaign list screen: list load success or failure, each tagged with
 * isOpt, and per-row active-status results that carry the row position so the right row can be
 * updated.
 */
package com.global.seller.center.business.ads.view.itf;

import com.global.seller.center.business.ads.data.model.resp.AdsCampaignResp;

public interface IAdsManageView {

    void getCampaignListSuccess(AdsCampaignResp campaignInfo, boolean isOpt);

    void getCampaignListError(String msg, boolean isOpt);

    void getCampaignActiveStatus(int pos, String id, boolean activeStatus);

    void getCampaignActiveStatusError(String msg);

}
