/*
 * Reuses the variation selection dialog to rename one existing property member. The list is left
 * empty, the add input is pre-filled with the member's label and shown in add mode, and the
 * keyboard opens on start. createCustomMember writes the trimmed input back into that same member
 * object and returns it rather than creating a new one.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.xpopup.util.KeyboardUtils;
import com.sc.lazada.addproduct.bean.PropertyMember;

public class VariationEditDialog extends VariationSelectDialog {

    public final PropertyMember propertyMember;

    public VariationEditDialog(Context context, PropertyMember propertyMember) {
        super(context, true, null);
        this.propertyMember = propertyMember;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so that focus and the keyboard are requested once the input is attached and laid
        // out.
        addInput.post(new Runnable() {
            @Override
            public void run() {
                addInput.requestFocus();
                KeyboardUtils.showSoftInput(addInput);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_variation_edit;
    }

    @Override
    public int getTitleResId() {
        return R.string.lazada_light_publish_editCustomvarianttype;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Clears the add icon's click handler so that tapping it does nothing here.
        addIcon.setOnClickListener(null);
        addInput.setText(propertyMember.label);
        setAddMode(true);
    }

    @Override
    public PropertyMember createCustomMember() {
        propertyMember.label = addInput.getText().toString().trim();
        return propertyMember;
    }

    @Override
    public void initList() {
        //do nothing
    }
}
