/*
 * Serializable group of form sections: a name, description and guidance text, the UIEntity
 * sections it shows, its position index and an optional JSONObject of cached data.
 */
package com.global.seller.center.onboarding.beans;

import com.global.seller.center.onboarding.api.bean.UIEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class UIGroup implements Serializable {
    public String groupName;
    public String groupDesc;

    public String groupGuidance;
    public List<UIEntity> section;
    public int groupIndex;
    public JSONObject cacheData;

    /**
     * groupIndex and cacheData are not set here, so they stay 0 and null until the caller assigns
     * them.
     */
    public UIGroup(String groupName, String groupDesc,String groupGuidance, List<UIEntity> section) {
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.section = section;
        this.groupGuidance = groupGuidance;
    }

    public UIGroup() {
    }
}
