package com.global.seller.center.home.nsmd.dto;

import java.util.List;

/**
 * The package-discount rewards (data of the package discount reply).
 */
public class PackageDiscountDto {
    public List<PackageDiscountVoucherDto> available;
    public List<PackageDiscountVoucherDto> expire;

    public static class PackageDiscountVoucherDto {
        public String code;
        public String discountAmount;
        /** Epoch milliseconds. */
        public long endTime;
    }
}
