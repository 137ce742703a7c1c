/*
 * View callbacks for loading a campaign's detail and its product list. Because it extends the save
 * view, an implementer also receives save results or save errors.
 */
package com.global.seller.center.business.ads.view.itf;

import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.Product;

import java.util.List;

public interface IAdsDetailView extends IAdsSaveView {

    void obtainAdsDetailError(String msg);

    void obtainAdsDetail(AdsCampaignInfo info, boolean isShowLoading);

    void changeProducts(List<Product> products);
}
