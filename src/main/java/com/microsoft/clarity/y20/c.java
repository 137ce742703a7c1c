package com.microsoft.clarity.y20;

import android.content.Context;

import com.global.seller.center.onboarding.beans.UIGroup;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

/** The business information form: its fields in their groups. */
public class c extends b {
    public List<UIGroup> k(Context context, List<ProfileData> data) {
        return toGroups(data);
    }
}
