/*
 * View callbacks for a save outcome: a list of per-item results on success, or an error message.
 */
package com.global.seller.center.business.ads.view.itf;

import com.global.seller.center.business.ads.data.model.AdsSaveResult;

import java.util.List;

public interface IAdsSaveView {

    void saveSuccess(List<AdsSaveResult> resultList);

    void saveError(String msg);
}
