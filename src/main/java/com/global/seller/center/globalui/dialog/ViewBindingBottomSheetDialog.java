/*
 * Hosts a view-binding layout in a bottom sheet. setBinding shows the binding's root view as the
 * sheet content and keeps the binding in a public field so callers can reach its views.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class ViewBindingBottomSheetDialog<T extends ViewBinding> extends BaseBottomSheetDialog {
    public T binding;

    public ViewBindingBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public ViewBindingBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setBinding(T binding) {
        super.setContentView(binding.getRoot());
        this.binding = binding;
    }
}
