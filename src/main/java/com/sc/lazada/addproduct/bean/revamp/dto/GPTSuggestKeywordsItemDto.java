/*
 * Keyword with an optional name. Without a name it counts as user-added and shows its value alone;
 * otherwise it shows as "name:value", for example "Color:Red".
 */
package com.sc.lazada.addproduct.bean.revamp.dto;

import android.text.TextUtils;

import java.io.Serializable;

public class GPTSuggestKeywordsItemDto implements Serializable {
    public String name;
    public String value;

    public String obtainDisplayContent() {
        if (TextUtils.isEmpty(name)) {
            return value;
        } else {
            return name + ":" + value;
        }
    }

    public boolean obtainUserAdded() {
        return  TextUtils.isEmpty(name);
    }
}
