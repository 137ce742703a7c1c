/*
 * Hosts a WindVane UC web view under a ContainerTitleBar. onCreate reads the page URL from the
 * "url" argument, onCreateView finds the views, and onViewCreated wires the clients, the loading
 * overlay and the back button, then loads the page. onViewCreated also registers a listener that
 * re-reads the title from the "params" argument on event 1002. onPause removes that listener,
 * onResume re-adds it, and onDestroy tears down the web view. urlParams works as a simple set of
 * keys.
 */
package com.global.seller.center.container.h5;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.lazada.R;
import com.uc.webview.export.WebSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class H5Fragment extends Fragment {
    public static final String URL_KEY = "url";
    public static final String TAG = "H5Fragment";
    public WVUCWebView webView = null;
    public String url = null;
    public ContainerTitleBar titleBar;
    public WVEventListener eventListener;

    public Map<String, String> urlParams;

    public final String filterNavbarUrl(String url){
        try {
            URL paseUrl = new URL(url);
            String query = paseUrl.getQuery();
            StringBuilder sb =new StringBuilder(paseUrl.getProtocol()+"://"+paseUrl.getAuthority()+paseUrl.getPath());
            // This is a substring test, so a parameter such as "hidenavbar=1" also matches.
            if (!TextUtils.isEmpty(query) && query.contains("navbar")) {
                String stringParams[] = query.split("&");
                int index = -1;
                for (int i = 0; i < stringParams.length; i++) {
                    String tempStr = stringParams[i];
                    if (tempStr.contains("navbar")) {
                        String[] pair = tempStr.split("=");
                        String val = pair.length > 1 ? pair[1] : "";
                        // Only a value containing "false" passes true. A missing or other value
                        // passes false. If several parameters match, each one calls gone, and only
                        // the last is dropped from the URL.
                        titleBar.gone(!TextUtils.isEmpty(val) && val.contains("false"));
                        index = i;
                    }
                }
                if (stringParams.length > 1) {
                    sb.append("?");
                    for (int i = 0; i < stringParams.length; i++) {
                        if (index != i) {
                            // The first kept parameter follows "?" directly, and each later one is
                            // preceded by "&".
                            if(sb.toString().endsWith("?")){
                                sb.append(stringParams[i]);
                            }else{
                                sb.append("&");
                                sb.append(stringParams[i]);
                            }
                        }
                    }
                }
                // getPath leaves out the fragment, so it is appended again here.
                if (paseUrl.getRef() != null) {
                    sb.append("#").append(paseUrl.getRef());
                }
                url = sb.toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    public final boolean isCaptchaUrl(String url) {
        // This is a plain substring check on the whole URL, covering host, path and query.
        return !TextUtils.isEmpty(url) && url.contains("captcha");
    }

    /**
     * Creates the map on the first call, even when the key is empty. Keys are stored with an
     * empty-string value as a presence marker, and a repeated key just overwrites that marker.
     */
    public void addUrlParam(String key) {
        if (urlParams == null) {
            urlParams = new HashMap<>();
        }
        if (!(TextUtils.isEmpty(key))) {
            urlParams.put(key, "");
        }
    }

    public boolean hasUrlParam(String key) {
        // Added keys map to "" rather than null, so any key passed to addUrlParam reports true
        // here.
        return (urlParams != null && urlParams.get(key) != null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results on to the web view. Results are dropped once onDestroy has
        // nulled webView.
        if(webView != null){
            this.webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The URL is read only once, from the arguments given before the fragment was
            // attached.
            url = args.getString(URL_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5, container, false);
        webView = view.findViewById(R.id.web_view);
        titleBar = view.findViewById(R.id.title_bar);
        // A missing URL or web view finishes the host activity but still returns the view.
        // onViewCreated repeats this check and returns early.
        if (url == null || webView == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            TaoLog.d(TAG, "image urls is null");
            return view;
        }

        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The web view is hidden and detached from its parent before destroy. Nulling it
            // afterwards turns the other lifecycle methods into no-ops.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        if (eventListener != null) {
            WVEventService.getInstance().removeEventListener(eventListener);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        if (eventListener != null) {
            // Removing before adding keeps the listener registered only once, since onViewCreated
            // has already added it before the first onResume.
            WVEventService.getInstance().removeEventListener(eventListener);
            WVEventService.getInstance().addEventListener(eventListener);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url == null || webView == null) {
            return;
        }
        titleBar.setWebView(webView);
        webView.setWebChromeClient(new ContainerWVUCWebChromeClient(titleBar));
        webView.setWebViewClient(new ContainerWVUCWebViewClient(getActivity()));
        ContainerWVUIModel uiModel = new ContainerWVUIModel(getContext(), view);
        // The loading UI's top offset equals the title bar's top padding plus the
        // qw_title_bar_height dimension.
        uiModel.setTopOffset(titleBar.getPaddingTop() + getContext().getResources().getDimensionPixelSize(R.dimen.qw_title_bar_height));
        webView.setWvUIModel(uiModel);
        webView.getWvUIModel().enableShowLoading();
        webView.getWvUIModel().setLoadingView(new ContainerWebWaitingView(getContext()));
        titleBar.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Filtering also applies the navbar visibility to the title bar
        String finalUrl = filterNavbarUrl(url);
        if(!isCaptchaUrl(url)){
            finalUrl = url;
        }
        Log.d(TAG, "onViewCreated: loadUrl:"+url);
        webView.loadUrl(finalUrl);
        // The listener is created once per fragment instance and reused if the view is created
        // again.
        if (eventListener == null) {
            eventListener = new WVEventListener() {
                @Override
                public WVEventResult onEvent(int i, WVEventContext wvEventContext,
                    Object... objects) {
                    // Only event id 1002 triggers a title refresh, and every event returns a null
                    // result.
                    if (1002 == i) {
                        refreshTitle(H5Fragment.this);
                    }
                    return null;
                }
            };
        }
        WVEventService.getInstance().addEventListener(eventListener);

    }

    public static void refreshTitle(H5Fragment h5Fragment) {
        h5Fragment.applyTitleFromArguments();
    }

    /**
     * Parses the "params" string argument as JSON. The title bar changes only when that JSON holds
     * a non-empty "title".
     */
    public final void applyTitleFromArguments() {
        if (getArguments() != null) {
            JSONObject params= JSON.parseObject(getArguments().getString("params"));
            if (params != null) {
                String title = params.getString("title");
                if (!TextUtils.isEmpty(title)) {
                    this.titleBar.setTitle(title);
                }
            }
        }
    }

    public WVUCWebView getWebView(){
        return this.webView;
    }

    public ContainerTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * The base fragment returns false. H5ToHomePageFragment overrides this to finish the activity
     * and return true.
     */
    public boolean onBack(){
        return false;
    }
}
