/*
 * Abstract FrameLayout base for sections that take a typed list through initData and switch
 * display mode through setStatus. It keeps the constructing Context in mContext for subclasses,
 * and the shorter constructors chain down with null attrs and defStyleAttr -1.
 */
package com.sc.lazada.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public abstract class BaseView<T> extends FrameLayout{
    protected Context mContext;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public abstract void initData(List<T> data);

    public abstract void setStatus(STATUS status);

    public enum STATUS {
        EDIT_MODE,
        SHOW_NO_CONTENT_MODE,
        SHOW_MODE
    }

}
