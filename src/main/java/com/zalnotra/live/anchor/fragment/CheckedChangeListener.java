/*
 * Forwards a check box toggle to the presenter, adding the parent injector's item to the selection
 * or removing it.
 */
package com.zalnotra.live.anchor.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox checkBox;
    final CheckBoxInjector checkBoxInjector;

    public CheckedChangeListener(CheckBoxInjector checkBoxInjector, CheckBox checkBox) {
        this.checkBoxInjector = checkBoxInjector;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A false return means the presenter refused the item, so the box is unchecked again;
            // that re-enters this method with false and calls removeSelected for the item.
            if (!checkBoxInjector.parent.presenter.addSelected(checkBoxInjector.parent.item)) {
                checkBox.setChecked(false);
            }
        } else {
            checkBoxInjector.parent.presenter.removeSelected(checkBoxInjector.parent.item);
        }
    }
}
