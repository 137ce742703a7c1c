package com.microsoft.clarity.mv;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The plain load-more state views: one centred line of text each.
 */
public class b extends a {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    public View g(CharSequence text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    @Override
    public View c() {
        return g("Loading...");
    }

    @Override
    public View d() {
        return g("Pull to load more");
    }

    @Override
    public View e() {
        return g("No more");
    }

    @Override
    public View b() {
        return g("Load failed, tap to retry");
    }
}
