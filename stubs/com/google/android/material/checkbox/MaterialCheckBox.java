package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Material's check box with the checked-state API of later Material versions
 * (checked, unchecked, indeterminate, and listeners of the state), which the Material version this
 * build can use lacks. Takes the place of that version's class (the build leaves it out of the
 * unpacked library); an indeterminate box shows unchecked.
 */
public class MaterialCheckBox extends AppCompatCheckBox {
    public static final int STATE_UNCHECKED = 0;
    public static final int STATE_CHECKED = 1;
    public static final int STATE_INDETERMINATE = 2;

    private final Set<OnCheckedStateChangedListener> listeners = new LinkedHashSet<>();
    private int checkedState = STATE_UNCHECKED;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context) {
        super(context);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCheckedStateChangedListener {
        void onCheckedStateChangedListener(@NonNull MaterialCheckBox checkBox, int state);
    }

    public void addOnCheckedStateChangedListener(@NonNull OnCheckedStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnCheckedStateChangedListener(@NonNull OnCheckedStateChangedListener listener) {
        listeners.remove(listener);
    }

    public int getCheckedState() {
        return checkedState;
    }

    public void setCheckedState(int state) {
        if (checkedState == state) {
            return;
        }
        checkedState = state;
        super.setChecked(state == STATE_CHECKED);
        for (OnCheckedStateChangedListener listener : new LinkedHashSet<>(listeners)) {
            listener.onCheckedStateChangedListener(this, state);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The super constructor sets the initial state before the fields exist.
        if (listeners == null) {
            super.setChecked(checked);
            return;
        }
        setCheckedState(checked ? STATE_CHECKED : STATE_UNCHECKED);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
    }

    public boolean isUseMaterialThemeColors() {
        return useMaterialThemeColors;
    }
}
