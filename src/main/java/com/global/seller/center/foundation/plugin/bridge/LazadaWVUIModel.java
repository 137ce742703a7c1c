/*
 * Replaces the parent model's error page with a status layout that shows an error image, a
 * not-available message and a reload button. The layout is inflated on the first loadErrorPage
 * call and reused afterwards. Each call brings it to the front and makes it visible, while
 * hideErrorPage leaves hiding to the parent.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.content.Context;
import android.taobao.windvane.webview.WVUIModel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.lazada.R;
import com.microsoft.clarity.qi.a;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;
import com.taobao.qianniu.qap.container.h5.QAPWebView;

public class LazadaWVUIModel extends WVUIModel {

    public Context context;
    public View webView;

    public View errorView;

    /**
     * Keeps its own context and view references because loadErrorPage and the reload listener need
     * them after construction.
     */
    public LazadaWVUIModel(Context context, View wv) {
        super(context, wv);
        this.context = context;
        this.webView = wv;
    }

    @Override
    public void loadErrorPage() {
        // The layout is inflated and wired only once, and later calls reuse the cached errorView.
        if (errorView == null) {
            // Inflated with a null parent, so it is connected to the model only through
            // setErrorView below.
            errorView = LayoutInflater.from(context).inflate(R.layout.lyt_status, null);
            ImageView imageView = (ImageView) errorView.findViewById(R.id.img_status);
            TextView textView = (TextView) errorView.findViewById(R.id.txt_status_tip);
            TextView btnReLoad = (TextView) errorView.findViewById(R.id.btn_action);

            imageView.setImageResource(R.drawable.img_status_error);
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getResources().getString(R.string.lazada_message_page_not_available));
            btnReLoad.setText(context.getResources().getString(R.string.common_reload));

            // Reloads only a QAPUCWebView or a QAPWebView; for any other view type the click
            // reloads nothing, though the a.b().g call still runs.
            btnReLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.b().g(7, "show");
                    if (webView instanceof QAPUCWebView) {
                        ((QAPUCWebView) webView).reload();
                    } else if (webView instanceof QAPWebView) {
                        ((QAPWebView) webView).reload();
                    }
                }
            });
            setErrorView(errorView);
        }
        // Runs on every call, so an error page shown before and then hidden is made visible again
        // without being inflated again.
        getErrorView().bringToFront();
        getErrorView().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorPage() {
        super.hideErrorPage();
    }
}
