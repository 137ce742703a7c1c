package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the guide-overlay library's builder, under the short names its callers use:
 * s target view, c overlay alpha (0-255), h target padding, j corner radius, p visibility
 * listener, a add a component, b build the Guide.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    int alpha = 150;
    int padding;
    int corner;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder s(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder c(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder h(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder j(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder p(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder a(Component component) {
        components.add(component);
        return this;
    }

    public Guide b() {
        return new Guide(this);
    }
}
