/*
 * Pairs a tab's display title with its code string.
 */
package com.sc.lazada.order.customreturn.dto;

public class TabItem {

    public String titleName;
    public String code;

    public TabItem(String titleName, String code){
        this.titleName = titleName;
        this.code = code;
    }
}
