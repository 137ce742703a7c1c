/*
 * Binds the login home layout to its views and to the binding of the entry layout it includes, and
 * holds a LoginHomeViewModel passed through setVariable or setViewModel. The static tables tell
 * mapBindings where each view lands in a seven-slot array, and the three-argument constructor
 * casts those slots into the parent's fields. Invalidation, pending checks, execution and the
 * lifecycle owner are all passed on to the included entry binding, so it is refreshed along with
 * this one. No view expression reads the view model here, so executing bindings only clears the
 * flags and runs the included binding.
 */
package com.global.seller.center.foundation.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.viewmodel.LoginHomeViewModel;
import com.microsoft.clarity.nc.c;

public class LayoutSsuLoginHomeBindingImpl extends LayoutSsuLoginHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the include named layout_ssu_login_home_entry inside it gets slot 1,
        // so bindings[1] holds that layout's binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ssu_login_home_entry"},
            new int[] {1},
            new int[] {LoginResources.layout.layout_ssu_login_home_entry});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 6, and the constructor's casts must match them; for example,
        // the logo id maps to slot 2, which is cast to ImageView and passed to the parent in that
        // position.
        sViewsWithIds.put(LoginResources.id.login_home_logo, 2);
        sViewsWithIds.put(LoginResources.id.login_home_welcome_text, 3);
        sViewsWithIds.put(LoginResources.id.login_home_bottom_login_other_layout, 4);
        sViewsWithIds.put(LoginResources.id.login_home_bottom_login_other_title, 5);
        sViewsWithIds.put(LoginResources.id.login_home_bottom_login_other_entry, 6);
    }
    @Nullable
    public final LayoutSsuLoginHomeEntryBinding entryBinding;

    public LayoutSsuLoginHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutSsuLoginHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find this view, before setRootTag records this
        // binding on the root view.
        this.contentLayout.setTag(null);
        this.entryBinding = (LayoutSsuLoginHomeEntryBinding) bindings[1];
        setContainedBinding(this.entryBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades, so the included entry binding is scheduled for a rebind too.
        entryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included binding still counts as pending for this one.
        if (entryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(entryBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id held in c.i is accepted; any other id makes this return false, so the caller
        // learns this binding has no such variable.
        if (c.i == variableId) {
            setViewModel((LoginHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner, so both bindings follow one lifecycle.
        entryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
