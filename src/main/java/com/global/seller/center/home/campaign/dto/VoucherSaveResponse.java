package com.global.seller.center.home.campaign.dto;

/**
 * The reply to saving, submitting or deactivating a voucher: model holds the voucher id.
 */
public class VoucherSaveResponse {
    public String model;
}
