package com.global.seller.center.home.nsmd.dto;

/**
 * One product that a traffic-booster reward can be used on.
 */
public class BoostProductItemDto {
}
