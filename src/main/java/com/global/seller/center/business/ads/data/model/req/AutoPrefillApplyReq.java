/*
 * Builds the parameter map for an auto-prefill application. The tcVersion, partnerName and
 * individual values always come from an AutoApplyInfo. The remaining entries come either from that
 * same info's extra map or, with the second constructor, from a WelcomeInfo's extra map. getParams
 * merges everything into one string map.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.view.model.WelcomeInfo;

import java.util.Map;

public class AutoPrefillApplyReq {

    public boolean isIndividual;
    @NonNull
    public String partnerName;
    @NonNull
    public String tcVersion;
    @NonNull
    public Map<String, String> extra;


    public AutoPrefillApplyReq(AutoApplyInfo autoApplyInfo) {
        this.isIndividual = autoApplyInfo.individual;
        this.partnerName = autoApplyInfo.partnerName;
        this.tcVersion = autoApplyInfo.tcVersion;
        this.extra = autoApplyInfo.getExtra();
    }

    /**
     * Copies the same three fields as the first constructor, but takes the extra entries from
     * welcomeInfo instead of from autoApplyInfo's own fields.
     */
    public AutoPrefillApplyReq(AutoApplyInfo autoApplyInfo, WelcomeInfo welcomeInfo) {
        this.isIndividual = autoApplyInfo.individual;
        this.partnerName = autoApplyInfo.partnerName;
        this.tcVersion = autoApplyInfo.tcVersion;
        this.extra = welcomeInfo.getExtra();
    }

    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("isIndividual", String.valueOf(isIndividual));
        params.put("partnerName", partnerName);
        params.put("tcVersion", tcVersion);
        // The extra entries are added last, so an entry whose key matches one of the three fixed
        // keys replaces that value.
        params.putAll(extra);
        return params;
    }
}
