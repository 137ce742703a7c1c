package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.onboarding.beans.UIGroup;

/** One group of a server-built form: its name, its description, then its entries' rows. */
public class DocumentLayout extends LinearLayout {

    public DocumentLayout(Context context, UIGroup group) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView name = new TextView(context);
        name.setText(group.groupName);
        name.setTypeface(null, Typeface.BOLD);
        name.setPadding(pad, pad, pad, 0);
        addView(name);
        if (!TextUtils.isEmpty(group.groupDesc)) {
            TextView desc = new TextView(context);
            desc.setText(group.groupDesc);
            desc.setPadding(pad, 0, pad, 0);
            addView(desc);
        }
        if (group.section != null) {
            UIManager.render(context, group.section, this);
        }
    }
}
