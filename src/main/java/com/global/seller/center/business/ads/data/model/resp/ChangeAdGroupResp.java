/*
 * Result data holding a campaign name and an avgCpc value as a double.
 */
package com.global.seller.center.business.ads.data.model.resp;

public class ChangeAdGroupResp {
    public String campaignName;
    public double avgCpc;
}
