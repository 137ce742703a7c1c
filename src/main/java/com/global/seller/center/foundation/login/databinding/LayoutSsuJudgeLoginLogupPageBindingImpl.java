/*
 * Concrete binding for the judge page. It maps five tagged view ids to slots in a six-element
 * array and hands those views to the abstract binding's constructor. No variables or observable
 * fields are bound, so executeBindings only clears the dirty flag, and setVariable accepts any id.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;

public class LayoutSsuJudgeLoginLogupPageBindingImpl extends LayoutSsuJudgeLoginLogupPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 belongs to the root layout; that is why
        // mapBindings is asked for 6 slots for 5 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LoginResources.IdRes2.login_judge_mobile_input, 1);
        sViewsWithIds.put(LoginResources.IdRes2.login_judge_bottom_layout, 2);
        sViewsWithIds.put(LoginResources.IdRes2.login_judge_bottom_tip, 3);
        sViewsWithIds.put(LoginResources.IdRes2.login_judge_bottom_global_guide, 4);
        sViewsWithIds.put(LoginResources.IdRes2.login_judge_next_bt, 5);
    }

    public LayoutSsuJudgeLoginLogupPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once, then passes the filled array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutSsuJudgeLoginLogupPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked; array slots are cast to the exact
        // view types the fields declare.
        super(bindingComponent, root, 0
            , (com.global.seller.center.middleware.ui.view.SpannableTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.global.seller.center.foundation.login.view.LoginMobileView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the root's tag, marks the root with this binding so a later bind can find it, and
        // then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId, although no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied; clearing the flags makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
