/*
 * Same binding setup on the compat base activity: bindContentView stores the binding first and
 * then makes its root the content view.
 */
package com.global.seller.center.middleware.ui.base;

import androidx.viewbinding.ViewBinding;

public class ViewBindingCompatActivity<T extends ViewBinding> extends AbsBaseCompatActivity {

    public T binding;

    public void bindContentView(T viewBinding){
        this.binding = viewBinding;
        super.setContentView(binding.getRoot());
    }

    /** The same: the name the advisor screens use. */
    public void setContentViewWithViewBinding(T viewBinding) {
        bindContentView(viewBinding);
    }
}
