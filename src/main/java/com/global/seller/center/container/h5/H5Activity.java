package com.global.seller.center.container.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

/**
 * The web container's screen: an H5Fragment showing the URL, with the title from the params.
 */
public class H5Activity extends AbsBaseActivity {
    public static final String PARAMS_KEY = "params";
    private H5Fragment fragment;
    private int containerId;

    public static void newInstance(Context context, int requestCode, String url, String params) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(H5Fragment.URL_KEY, url);
        intent.putExtra(PARAMS_KEY, params);
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        navigate(getIntent().getStringExtra(H5Fragment.URL_KEY));
    }

    /** Shows the URL in a new page of this screen. */
    public void navigate(String url) {
        Bundle args = new Bundle();
        args.putString(H5Fragment.URL_KEY, url);
        args.putString(PARAMS_KEY, getIntent().getStringExtra(PARAMS_KEY));
        fragment = new H5Fragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    public H5Fragment getFragment() {
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.onBack()) {
            return;
        }
        if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
            fragment.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }
}
