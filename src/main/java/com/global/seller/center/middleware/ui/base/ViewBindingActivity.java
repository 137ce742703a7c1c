/*
 * Lets subclasses set their content view from a ViewBinding and keeps the binding in a public
 * field.
 */
package com.global.seller.center.middleware.ui.base;

import androidx.viewbinding.ViewBinding;

public class ViewBindingActivity<T extends ViewBinding> extends AbsBaseActivity {

    public T binding;

    public void bindContentView(T viewBinding){
        this.binding = viewBinding;
        super.setContentView(binding.getRoot());
    }
}
