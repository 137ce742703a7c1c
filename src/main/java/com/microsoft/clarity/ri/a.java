package com.microsoft.clarity.ri;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.middleware.core.livedata.Consumable;

/**
 * A message a view model hands to its screen: a text, a string resource, or a title and content.
 */
public class a implements Consumable {
    public boolean consumed;
    public final boolean autoHideOut;
    public final String title;
    public final String content;
    public final int contentRes;

    public a(boolean autoHideOut, String title, String content) {
        this.autoHideOut = autoHideOut;
        this.title = title;
        this.content = content;
        this.contentRes = 0;
    }

    public a(String content) {
        this(true, null, content);
    }

    public a(int contentRes) {
        this.autoHideOut = true;
        this.title = null;
        this.content = null;
        this.contentRes = contentRes;
    }

    /** The text to show: "title: content", the content, or the resource's text. */
    public String a(Context context) {
        String text = contentRes != 0 ? context.getString(contentRes) : content;
        return TextUtils.isEmpty(title) ? text : title + ": " + text;
    }

    @Override
    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public void setConsumed() {
        consumed = true;
    }
}
