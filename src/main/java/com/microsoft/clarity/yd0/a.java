package com.microsoft.clarity.yd0;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A title bar action: the view it makes, its click listener and enabled state.
 */
public abstract class a {
    public View view;
    public View.OnClickListener listener;
    public boolean enabled = true;
    public int tint;
    public int id;

    public abstract View a(Context context);

    /** The action's view on the title bar, made once. */
    public View b(Context context) {
        if (view == null) {
            view = a(context);
            if (id != 0) {
                view.setId(id);
            }
            view.setOnClickListener(listener);
            view.setEnabled(enabled);
            if (tint != 0) {
                setColor(tint);
            }
        }
        return view;
    }

    public View d() {
        return view;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** The id of the action's view. */
    public void setId(int id) {
        this.id = id;
        if (view != null) {
            view.setId(id);
        }
    }

    /** Shows or hides the action on the bar. */
    public void m(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Tints the action's icon with the given colour (0: no tint). */
    public void setColor(int color) {
        this.tint = color;
        if (color != 0 && view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }
}
