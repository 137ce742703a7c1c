package com.global.seller.center.home.nsmd.dto;

/**
 * One challenge of the growth challenge list (an entry of data.dataSource).
 */
public class ChallengeItemData {
    public String id;
    public String title;
    public String status;
}
