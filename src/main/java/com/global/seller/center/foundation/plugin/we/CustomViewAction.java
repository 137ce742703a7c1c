/*
 * Wraps a view that has already been rendered as a title-bar action. Method a gives the view
 * layout params of the render listener's width and height plus the shared custom id, and d returns
 * the same view. Calls to set a click listener, to set enabled, and to m are ignored.
 */
package com.global.seller.center.foundation.plugin.we;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sc.lazada.R;
import com.microsoft.clarity.yd0.a;

public class CustomViewAction extends a {

    public final ButtonRenderListener renderListener;
    public final View view;

    public CustomViewAction(ButtonRenderListener buttonRenderListener, View view) {
        super();
        renderListener = buttonRenderListener;
        this.view = view;
    }

    @Override
    public View a(Context context) {
        view.setLayoutParams(new ViewGroup.LayoutParams(renderListener.width, renderListener.height));
        view.setId(R.id.titlebar_plugin_custom);
        return view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // ignore
    }

    @Override
    public void setEnabled(boolean isPadding) {
        // ignore
    }

    @Override
    public void m(boolean y) {
        // ignore
    }

    @Override
    public View d() {
        return view;
    }
}
