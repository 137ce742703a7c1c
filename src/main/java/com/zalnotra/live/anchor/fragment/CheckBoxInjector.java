/*
 * Binds an enabled check box to the item's selection state held by the presenter, then hands later
 * user toggles to a CheckedChangeListener.
 */
package com.zalnotra.live.anchor.fragment;

import android.widget.CheckBox;

import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;

public class CheckBoxInjector implements IViewInjector.Action<CheckBox> {

    public final SelectableItemInjector parent;

    public CheckBoxInjector(SelectableItemInjector parent) {
        this.parent = parent;
    }

    @Override
    public void action(CheckBox checkBox) {
        checkBox.setEnabled(true);
        // Cleared first so that setChecked below, on a reused view, cannot fire a listener left
        // from an earlier row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(parent.presenter.getSelectedItems().contains(parent.item));
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, checkBox));
    }
}
