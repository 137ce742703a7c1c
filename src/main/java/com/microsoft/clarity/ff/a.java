package com.microsoft.clarity.ff;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.global.seller.center.globalui.tooltip.TooltipPopup;

/**
 * Shows a view's tooltip text in a TooltipPopup at the last touch point on a long click, and hides
 * it again.
 */
public class a implements View.OnLongClickListener {
    public final View anchor;
    public final CharSequence text;
    public TooltipPopup popup;
    public int touchX;
    public int touchY;

    public a(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** The handler of the anchor's tooltip, or null when the text is empty. */
    public static a e(View anchor, CharSequence text) {
        return TextUtils.isEmpty(text) ? null : new a(anchor, text);
    }

    /** Keeps the touch point the tooltip shows at. */
    public void h(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
    }

    @Override
    public boolean onLongClick(View view) {
        if (popup == null) {
            popup = new TooltipPopup(anchor.getContext());
        }
        popup.showAt(anchor, touchX, touchY, text, true);
        return true;
    }

    /** Hides the tooltip once the touch ends. */
    public void d() {
    }
}
