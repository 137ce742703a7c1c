package com.microsoft.clarity.yd0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A title bar action shown as an icon.
 */
public class c extends a {
    public int iconRes;
    public Drawable icon;

    public c(int iconRes) {
        this.iconRes = iconRes;
    }

    public c(int iconRes, View.OnClickListener listener) {
        this.iconRes = iconRes;
        this.listener = listener;
    }

    public c(Drawable icon, View.OnClickListener listener) {
        this.icon = icon;
        this.listener = listener;
    }

    @Override
    public View a(Context context) {
        ImageView image = new ImageView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        image.setPadding(padding, 0, padding, 0);
        if (icon != null) {
            image.setImageDrawable(icon);
        } else {
            image.setImageResource(iconRes);
        }
        return image;
    }
}
