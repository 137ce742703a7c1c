/*
 * Supplies the binding for the signup flow layout. Using the two ids in sViewsWithIds, mapBindings
 * fills a three-slot array from the root view, and the constructor passes slots 2, 1 and 0 to the
 * parent as frame, quitButton and rootLayout. Nothing is included, observed or computed, so the
 * dirty flag is the only state: invalidateAll sets it to 0x1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.global.seller.center.foundation.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;

public class LayoutSsuSignupFlowBindingImpl extends LayoutSsuSignupFlowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots must agree with the constructor's casts, with slot 1 cast to ImageView and
        // slot 2 to FrameLayout.
        sViewsWithIds.put(LoginResources.id.ssu_signup_flow_quit, 1);
        sViewsWithIds.put(LoginResources.id.ssu_signup_flow_frame, 2);
    }

    public LayoutSsuSignupFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutSsuSignupFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind. The all-ones initial flag value has already been replaced
        // by 0x1 at this point, and the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
