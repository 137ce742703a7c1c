/*
 * Keeps an ArrayList of views in step with a delegate object. Adding a view also hands it, with
 * its layout parameters, to the delegate, and removing one tells the delegate to drop it. Views
 * copied in through the collection constructor are not passed to the delegate.
 */
package com.tmall.wireless.windowhook.hook;

import android.view.View;
import android.view.ViewGroup;

import com.microsoft.clarity.dm0.i;

import java.util.ArrayList;
import java.util.Collection;

public class RootViewListHook extends ArrayList<View> {

    i delegate = new i();

    public RootViewListHook() {

    }

    public RootViewListHook(Collection<? extends View> c) {

        super(c);
    }

    @Override
    public boolean add(View object) {

        // A null view throws NullPointerException here, before the list changes.
        addView(object, object.getLayoutParams());
        return super.add(object);
    }

    @Override
    public boolean remove(Object object) {

        if (object instanceof View) {

            removeView((View) object);
        }

        return super.remove(object);
    }

    @Override
    public View remove(int location) {

        View view = super.remove(location);
        if (view != null) {

            removeView(view);
        }

        return view;
    }

    private void removeView(View view) {

        delegate.removeView(view);
    }

    public void addView(View view, ViewGroup.LayoutParams params) {

        delegate.addView(view, params);
    }
}
