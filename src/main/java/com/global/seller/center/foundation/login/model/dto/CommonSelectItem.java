/*
 * Mutable text entry paired with a checked state, used for selectable rows.
 */
package com.global.seller.center.foundation.login.model.dto;

public class CommonSelectItem {
    public String text;
    public boolean isChecked;

    public CommonSelectItem() {

    }

    public CommonSelectItem(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }

}
