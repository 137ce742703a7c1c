/*
 * Wraps an Android Toast so callers hold a LazToast, with each instance method forwarding to the
 * wrapped toast. Instances come only from the makeText factories or getDefaultToast.
 * getDefaultToast keeps one shared short toast with empty text, for callers to fill with setText
 * and then show.
 */
package com.zalnotra.android.widgets.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

public class LazToast {
    private Toast toast;
    /**
     * This is the shared toast returned by getDefaultToast, assigned on the first call that finds
     * it null.
     */
    private static LazToast sToast;
    private LazToast(Toast toast) {
        this.toast = toast;
    }

    public static LazToast getDefaultToast(Context context) {
        // The first caller's context builds it with empty text and a short duration, and later
        // calls ignore their context.
        if (sToast == null){
            synchronized (LazToast.class){
                sToast = LazToast.makeText(context,"",Toast.LENGTH_SHORT);
            }
        }
        return sToast;
    }

    public static LazToast makeText(Context context, CharSequence text, int duration) {
        return new LazToast(Toast.makeText(context, text, duration));
    }

    /**
     * On the shared default toast, this changes the text for every caller holding it.
     */
    public void setText(int resId) {
        toast.setText(resId);
    }

    /**
     * The text is resolved here, so an unknown resId throws Resources.NotFoundException before any
     * toast is built.
     */
    public static LazToast makeText(Context context, int resId, int duration) throws Resources.NotFoundException{
        return new LazToast(Toast.makeText(context, context.getResources().getText(resId), duration));
    }

    public void setText(CharSequence s) {
        toast.setText(s);
    }

    public void cancel() {
        toast.cancel();
    }

    public int getDuration() {
        return toast.getDuration();
    }

    public int getGravity() {
        return toast.getGravity();
    }

    public float getHorizontalMargin() {
        return toast.getHorizontalMargin();
    }

    public float getVerticalMargin() {
        return toast.getVerticalMargin();
    }

    public View getView() {
        return toast.getView();
    }

    public int getXOffset() {
        return toast.getXOffset();
    }

    public int getYOffset() {
        return toast.getYOffset();
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setMargin(float horizontalMargin, float verticalMargin) {
        toast.setMargin(horizontalMargin, verticalMargin);
    }

    public void setView(View view) {
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}
