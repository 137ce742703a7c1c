package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.oblaren.sellercenter.R;

/**
 * One group of the address form: its name, then in llyt_content a row for each visible entry. A
 * "Switch" entry is a switch: on, each field of the group that names a target field is selected, and
 * takes its target's value when sent; any other entry is a text field whose text is the entry's result.
 */
public class AddressLayout extends LinearLayout {

    public AddressLayout(Context context, UIGroup group, boolean editable) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView name = new TextView(context);
        name.setText(group.groupName);
        name.setTypeface(null, Typeface.BOLD);
        name.setPadding(pad, pad, pad, 0);
        addView(name);
        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.llyt_content);
        content.setOrientation(VERTICAL);
        addView(content);
        if (group.section == null) {
            return;
        }
        for (UIEntity entity : group.section) {
            if (!entity.visible) {
                continue;
            }
            UIInterface row = "Switch".equals(entity.uiType) ? new SwitchRow(context, entity, group) : new InputRow(context, entity);
            row.setEditable(editable && !entity.disabled);
            ((android.view.View) row).setPadding(pad, pad / 2, pad, pad / 2);
            content.addView((android.view.View) row);
        }
    }

    static CharSequence label(UIEntity entity) {
        String content = entity.content == null ? "" : entity.content;
        return Html.fromHtml(entity.require ? "<font color='#FF0000'>*</font>" + content : content);
    }

    /** A text entry: its label over a field that keeps the entry's result. */
    public static class InputRow extends LinearLayout implements UIInterface {
        private final UIEntity entity;
        private final EditText value;

        public InputRow(Context context, UIEntity entity) {
            super(context);
            this.entity = entity;
            setOrientation(VERTICAL);
            TextView label = new TextView(context);
            label.setText(label(entity));
            addView(label);
            value = new EditText(context);
            value.setTag(entity.name);
            value.setHint(entity.tips);
            value.setText(TextUtils.isEmpty(entity.result) ? entity.value : entity.result);
            entity.result = value.getText().toString();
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
            addView(value);
        }

        @Override
        public void setEditable(boolean editable) {
            value.setEnabled(editable);
        }

        @Override
        public UIEntity getUIEntity() {
            return entity;
        }

        @Override
        public boolean isValid() {
            return !entity.require || !TextUtils.isEmpty(entity.result);
        }
    }

    /** A switch entry: on, the group's fields that name a target field take its value. */
    public static class SwitchRow extends Switch implements UIInterface {
        private final UIEntity entity;

        public SwitchRow(Context context, UIEntity entity, UIGroup group) {
            super(context);
            this.entity = entity;
            setText(label(entity));
            setChecked(entity.selected);
            setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
                entity.selected = checked;
                for (UIEntity field : group.section) {
                    if (!TextUtils.isEmpty(field.targetName)) {
                        field.selected = checked;
                    }
                }
            });
        }

        @Override
        public void setEditable(boolean editable) {
            setEnabled(editable);
        }

        @Override
        public UIEntity getUIEntity() {
            return entity;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
