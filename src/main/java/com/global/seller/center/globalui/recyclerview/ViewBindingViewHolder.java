/*
 * Carries a generated view binding of type T beside the item view that BaseViewHolder receives.
 * The binding class is reached by reflection through its static bind(View) or
 * inflate(LayoutInflater, ViewGroup, boolean) method, and any reflection failure, including an
 * exception thrown by that method, is rethrown as a RuntimeException. Each constructor ends with
 * the binding and the holder sharing one root view.
 */
package com.global.seller.center.globalui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewBindingViewHolder<E, T extends ViewBinding> extends BaseViewHolder<E> {

    @NonNull
    public final T binding;

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T bindViewBinding(@NonNull View view,Class<T> viewBindingClass) {
        try {
            final Method inflateMethod = viewBindingClass.getMethod("bind", View.class);
            // The receiver is null because bind is static; bind fails when the view lacks the ids
            // that the binding class expects.
            return (T) inflateMethod.invoke(null, view);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflateBinding(@NonNull ViewGroup parent, Class<T> viewBindingClass) {
        try {
            final Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // false keeps the new root detached, since RecyclerView attaches item views itself.
            return (T) inflateMethod.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public ViewBindingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId,Class<T> viewBindingClass) {
        // The layout inflated from layoutId must be the one the binding class was generated for,
        // or bind fails.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false),viewBindingClass);
    }

    public ViewBindingViewHolder(@NonNull View view,Class<T> viewBindingClass) {
        super(view);
        this.binding = bindViewBinding(view,viewBindingClass);
    }

    public ViewBindingViewHolder(@NonNull ViewGroup parent,Class<T> viewBindingClass) {
        this(inflateBinding(parent,viewBindingClass));
    }

    public ViewBindingViewHolder(@NonNull T binding) {
        // The binding's root becomes the holder's item view, so the two always refer to the same
        // tree.
        super(binding.getRoot());
        this.binding = binding;
    }
}
