/*
 * Holds the API names for operating on a co-funding campaign and for fetching the available,
 * joined and join-history campaign lists.
 */
package com.global.seller.center.business.cashback.data.api;

public interface ProgramApi {
    String OPERATE = "mtop.oblaren.ump.seller.cofunding.campaign.operate";
    String AVAILABLE_LIST = "mtop.oblaren.ump.seller.cofunding.campaign.available.list";
    String JOIN_HISTORY = "mtop.oblaren.ump.seller.cofunding.campaign.join.history.list";
    String JOINED_LIST = "mtop.oblaren.ump.seller.cofunding.campaign.joined.list";

}
