package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the guide-overlay library's guide: m shows a dimmed layer over the activity with
 * each component's view placed below the target (above it when there is no room below); a tap on the
 * layer or e dismisses it.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void m(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        layer.setOnClickListener(v -> e());
        int[] location = new int[2];
        builder.target.getLocationInWindow(location);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : builder.components) {
            View view = component.getView(LayoutInflater.from(activity));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, location[0] + (int) (component.getXOffset() * density));
            params.topMargin = Math.max(0, location[1] + builder.target.getHeight() + builder.padding
                    + (int) (component.getYOffset() * density));
            // a component with no room below its target stands above it
            view.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() - params.leftMargin, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (params.topMargin + view.getMeasuredHeight() > root.getHeight()) {
                params.topMargin = Math.max(0, location[1] - builder.padding - view.getMeasuredHeight());
            }
            layer.addView(view, params);
        }
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void e() {
        if (layer == null || layer.getParent() == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
