/*
 * Concrete binding for the password login page. It maps seven tagged view ids to slots in an
 * eight-element array and passes the views to the abstract constructor. No variables or observable
 * fields are bound, so executeBindings only clears the dirty flag, and setVariable accepts any id.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;

public class LayoutSsuLoginFlowBindingImpl extends LayoutSsuLoginFlowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 belongs to the root layout; that is why
        // mapBindings is asked for 8 slots for 7 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LoginResources.IdRes2.ssu_login_with_pwd_title, 1);
        sViewsWithIds.put(LoginResources.IdRes2.ssu_login_with_pwd_subtitle, 2);
        sViewsWithIds.put(LoginResources.IdRes2.login_flow_account, 3);
        sViewsWithIds.put(LoginResources.IdRes2.login_flow_pwd, 4);
        sViewsWithIds.put(LoginResources.IdRes2.login_flow_bottom_layout, 5);
        sViewsWithIds.put(LoginResources.IdRes2.login_flow_forget_pwd_entry, 6);
        sViewsWithIds.put(LoginResources.IdRes2.login_flow_next_bt, 7);
    }

    public LayoutSsuLoginFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once, then passes the filled array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutSsuLoginFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's order; for example, slot 7, the next button,
        // lands in nextButton, and slot 1, the title, is passed last.
        super(bindingComponent, root, 0
            , (com.global.seller.center.foundation.login.view.LazFieldView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.global.seller.center.foundation.login.view.LazPasswordView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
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
        // Returns true for every variableId, although no variable is stored.
        boolean variableSet = true;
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
