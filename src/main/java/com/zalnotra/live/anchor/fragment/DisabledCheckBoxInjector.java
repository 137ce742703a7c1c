/*
 * Shows an item's selection state in a check box the user cannot change and that has no listener,
 * for rows the presenter marks as not selectable.
 */
package com.zalnotra.live.anchor.fragment;

import android.widget.CheckBox;

import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;

public class DisabledCheckBoxInjector implements IViewInjector.Action<CheckBox> {

    public final SelectableItemInjector parent;

    public DisabledCheckBoxInjector(SelectableItemInjector parent) {
        this.parent = parent;
    }

    @Override
    public void action(CheckBox checkBox) {
        checkBox.setEnabled(false);
        // Cleared so that setChecked below cannot trigger a listener left on this reused view.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(parent.presenter.getSelectedItems().contains(parent.item));
    }
}
