package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the guide-overlay library's component: a view shown next to the highlighted
 * target, offset by the given amounts (dp).
 */
public interface Component {
    View getView(LayoutInflater inflater);

    int getXOffset();

    int getYOffset();
}
