package com.microsoft.clarity.mv;

import android.view.View;

import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;

/**
 * Makes the state views of a load-more row (c loading, d pull to load more, e no more, f error);
 * a tap on the error view asks its loader again.
 */
public abstract class a {
    public SlimMoreLoader loader;

    public void a(SlimMoreLoader loader) {
        this.loader = loader;
    }

    public abstract View c();

    public abstract View d();

    public abstract View e();

    public View f() {
        View view = b();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.requestLoadMore();
            }
        });
        return view;
    }

    /**
     * The error view before its retry click is set.
     */
    public abstract View b();
}
