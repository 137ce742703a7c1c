package com.global.seller.center.home.nsmd.dto;

/**
 * The package-discount rewards (data of the package discount reply).
 */
public class PackageDiscountDto {
}
