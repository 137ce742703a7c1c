/*
 * Bottom-sheet single-choice picker for a warranty property. The constructor reads the current
 * choice from the member's JSON value, setContentView builds one row per option from the member's
 * JSON data source and highlights the one matching that choice, and a tap re-highlights rows and
 * updates the choice. getResult writes the choice back into the member as JSON and returns it.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.AbsBottomDialog;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class WarrantyOptionDialog extends AbsBottomDialog<PropertyOptions> {
    public PropertyMember member;
    /**
     * Current choice, or null when nothing is picked; compared with options by their value field
     * when rows are first built.
     */
    public PropertyOptions selected;
    /**
     * Holds one row per option, each tagged with its parsed option; needed by clearSelections,
     * which does nothing before it is set.
     */
    public ViewGroup container;

    public WarrantyOptionDialog(@NonNull Context context, PropertyMember property) {
        super(context);
        this.member = property;
        this.selected = parseSelected(property);
    }

    @Override
    public int getMaxLines() {
        return 4;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (member != null && member.label != null) {
            setDialogTitle(member.label);
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Rows are built here rather than in onCreate, so they exist once the base class sets its
        // content view.
        container = view.findViewById(R.id.vw_dynamic);
        populateOptions(member);
    }

    public final void populateOptions(PropertyMember property) {
        if (property == null || property.dataSource == null) return;
        try {
            // dataSource must be a JSON array string; a JSONException stops the loop, but rows
            // added before the bad element remain.
            JSONArray list = new JSONArray(property.dataSource);
            for (int i = 0; i < list.length(); i++) {
                PropertyOptions option = JSON.parseObject(list.getString(i), PropertyOptions.class);
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_warrenty_item, null);
                // The tag carries the option so the click handler and clearSelections can tell
                // option rows from other children.
                itemView.setTag(option);
                TextView product_warrenty_tv = itemView.findViewById(R.id.tv_warrenty);
                ImageView product_warranty_iv = itemView.findViewById(R.id.iv_selected);
                product_warrenty_tv.setText(option.text);
                if (selected != null &&
                        TextUtils.equals(selected.value, option.value)) {
                    product_warrenty_tv.setTextColor(getResColor(R.color.color_theme_light));
                    product_warranty_iv.setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(v -> onOptionClicked(product_warrenty_tv, product_warranty_iv, v));
                container.addView(itemView);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Every row is reset first and then only the tapped one is highlighted. After a tap, selected
     * holds that row's tag object, so a second tap on the same row clears the choice while
     * allowDeselect returns true.
     */
    private void onOptionClicked(TextView product_warrenty_tv, ImageView product_warranty_iv, View v) {
        clearSelections();
        PropertyOptions property = (PropertyOptions) v.getTag();
        if (allowDeselect() && Objects.equals(property, selected)) {
            selected = null;
        } else {
            selected = property;
            product_warrenty_tv.setSelected(true);
            product_warrenty_tv.setTextColor(getResColor(R.color.color_theme_light));
            product_warranty_iv.setVisibility(View.VISIBLE);
        }
        onSelectionChanged();
    }

    public final void clearSelections() {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View itemView = container.getChildAt(i);
            // Untagged children are skipped, so only option rows are reset.
            if (itemView == null || itemView.getTag() == null) continue;
            TextView textView = itemView.findViewById(R.id.tv_warrenty);
            ImageView imageView = itemView.findViewById(R.id.iv_selected);
            textView.setTextColor(getResColor(R.color.qn_5e676e));
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public PropertyOptions getResult() {
        // Changes the member itself: a choice is stored as its JSON text, no choice stores null.
        member.value = selected == null ? null : JSON.toJSONString(selected);
        return selected;
    }

    public PropertyOptions parseSelected(PropertyMember property) {
        // A missing property or value means no initial choice.
        if (property == null || property.value == null) return null;
        return JSON.parseObject(property.value, PropertyOptions.class);
    }

    /**
     * Always true here, so tapping the chosen row clears it; a subclass can override it to keep
     * one option chosen.
     */
    public boolean allowDeselect() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_warranty;
    }
}
