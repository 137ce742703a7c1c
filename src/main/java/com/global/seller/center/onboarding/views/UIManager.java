package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.onboarding.api.bean.UIEntity;

import java.util.List;

/**
 * Makes the rows of a server-built form: each visible entry shows its label (a red star when
 * required) over its value, which is the entry's result until the seller edits it (unless it is
 * disabled).
 */
public class UIManager {

    public static void render(Context context, List<UIEntity> entities, ViewGroup container) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (UIEntity entity : entities) {
            if (!entity.visible) {
                continue;
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView label = new TextView(context);
            String content = entity.content == null ? "" : entity.content;
            label.setText(Html.fromHtml(entity.require ? "<font color='#FF0000'>*</font>" + content : content));
            row.addView(label);
            EditText value = new EditText(context);
            value.setText(TextUtils.isEmpty(entity.showValue) ? entity.value : entity.showValue);
            value.setEnabled(!entity.disabled);
            value.setTag(entity.name);
            if (entity.result == null) {
                entity.result = entity.value;
            }
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    entity.result = s.toString();
                }
            });
            row.addView(value);
            container.addView(row);
        }
    }
}
