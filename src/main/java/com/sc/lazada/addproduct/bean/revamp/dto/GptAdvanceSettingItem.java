/*
 * Pairs a display label with the integer code that is sent or matched for an advance-setting
 * option.
 */
package com.sc.lazada.addproduct.bean.revamp.dto;

import java.io.Serializable;

public class GptAdvanceSettingItem implements Serializable {
    public String label;
    public int value;

    public GptAdvanceSettingItem(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
