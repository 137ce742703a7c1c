/*
 * Overrides WindVane's WVUIModel error display. loadErrorPage creates a WebErrorView from the
 * stored context when no error view exists, then brings the error view to the front and makes it
 * visible.
 */
package com.taobao.qianniu.qap.container;

import android.content.Context;
import android.taobao.windvane.view.WebErrorView;
import android.taobao.windvane.webview.WVUIModel;
import android.view.View;

public class QAPWVUIModel extends WVUIModel {

    /**
     * Kept so that loadErrorPage can build a WebErrorView lazily.
     */
    public Context context;

    public QAPWVUIModel(Context context, View wvView) {
        super(context, wvView);
        this.context =context;
    }

    @Override
    public void loadErrorPage() {
        if (getErrorView() == null) {
            setErrorView(new WebErrorView(context));
        } else {
            // When an error view already exists, the same view is set again unchanged.
            setErrorView(getErrorView());
        }
        getErrorView().bringToFront();
        if (getErrorView().getVisibility() != View.VISIBLE) {
            getErrorView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getErrorView() {
        return super.getErrorView();
    }



}
