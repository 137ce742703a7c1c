package com.microsoft.clarity.y20;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A profile group's form: the server's fields as form entries, the check that the required ones
 * are filled, and the values to save.
 */
public abstract class b {

    public final List<UIEntity> entities = new ArrayList<>();

    /** The reply holds fields to show. */
    public boolean b(List<ProfileData> data) {
        return data != null && !data.isEmpty();
    }

    /** Every required entry has a value; else the first empty one is named in a toast. */
    public boolean i(Context context) {
        for (UIEntity entity : entities) {
            if (entity.require && !entity.disabled && TextUtils.isEmpty(valueOf(entity))) {
                ToastHelper.showToast(context, entity.content + " is empty");
                return false;
            }
        }
        return true;
    }

    /** The values to save: each editable entry's name and its value. */
    public Map<String, Object> h() {
        Map<String, Object> values = new HashMap<>();
        for (UIEntity entity : entities) {
            if (!entity.disabled) {
                values.put(entity.name, valueOf(entity));
            }
        }
        return values;
    }

    private static String valueOf(UIEntity entity) {
        return entity.result != null ? entity.result : entity.value;
    }

    /** One form entry per field, in the reply's order. */
    public List<UIEntity> toEntities(List<ProfileData> data) {
        entities.clear();
        for (ProfileData field : data) {
            UIEntity entity = new UIEntity();
            entity.name = field.name;
            entity.content = field.uiLabel;
            entity.uiType = field.uiType;
            entity.value = field.value;
            entity.require = field.isMandatory();
            entity.disabled = field.isReadOnly() || field.isUnderVerification();
            entity.tips = field.underVerificationTips;
            entity.sellerType = field.sellerType;
            entities.add(entity);
        }
        return new ArrayList<>(entities);
    }

    /** The entries grouped under their fields' group names, groups in the order they first come. */
    public List<UIGroup> toGroups(List<ProfileData> data) {
        List<UIEntity> all = toEntities(data);
        Map<String, UIGroup> groups = new LinkedHashMap<>();
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i).groupName == null ? "" : data.get(i).groupName;
            UIGroup group = groups.get(name);
            if (group == null) {
                group = new UIGroup(name, null, null, new ArrayList<>());
                group.groupIndex = groups.size();
                groups.put(name, group);
            }
            group.section.add(all.get(i));
        }
        return new ArrayList<>(groups.values());
    }

    /** Takes another group's values into the entries of the same name (the "same as" copy). */
    public void copyValues(List<ProfileData> data) {
        for (ProfileData field : data) {
            for (UIEntity entity : entities) {
                if (TextUtils.equals(entity.name, field.name) && !entity.disabled) {
                    entity.result = field.value;
                }
            }
        }
    }
}
