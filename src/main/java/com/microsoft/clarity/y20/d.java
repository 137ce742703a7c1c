package com.microsoft.clarity.y20;

import android.content.Context;

import com.global.seller.center.onboarding.beans.UIGroup;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

/** The customer care form: its fields in their groups, and the business address's values taken over. */
public class d extends b {
    public void k(List<ProfileData> data) {
        copyValues(data);
    }

    public List<UIGroup> l(Context context, List<ProfileData> data) {
        return toGroups(data);
    }
}
