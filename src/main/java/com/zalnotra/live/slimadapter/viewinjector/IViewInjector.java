package com.zalnotra.live.slimadapter.viewinjector;

import android.view.View;

/**
 * Chained setters on the views of one row, looked up by id.
 */
public interface IViewInjector {

    interface Action<V extends View> {
        void action(V view);
    }

    <V extends View> V findViewById(int id);

    IViewInjector text(int id, CharSequence text);

    IViewInjector visibility(int id, int visibility);

    IViewInjector visible(int id);

    IViewInjector gone(int id);

    IViewInjector background(int id, int drawableRes);

    IViewInjector image(int id, int drawableRes);

    IViewInjector clicked(int id, View.OnClickListener listener);

    IViewInjector longClicked(int id, View.OnLongClickListener listener);

    <V extends View> IViewInjector with(int id, Action<V> action);
}
