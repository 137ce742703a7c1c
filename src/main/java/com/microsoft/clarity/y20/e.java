package com.microsoft.clarity.y20;

import android.content.Context;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

/** The seller account form: one entry per field. */
public class e extends b {
    public List<UIEntity> k(Context context, List<ProfileData> data) {
        return toEntities(data);
    }
}
