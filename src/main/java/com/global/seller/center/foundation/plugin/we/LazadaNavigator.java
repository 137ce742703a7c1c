/*
 * Builds a hosted page's title bar from navbar configuration and reports its user actions back to
 * the page as events through the handler. setUp drives the flow: it sets loading state, picks the
 * search or default bar by configured type, hides the bar or applies the page title, and clears
 * padding. findNavbarConfig resolves each setting from several sources in turn. addButton turns a
 * JSON description into a right-side icon, text or rendered-view action and records it by tap
 * event in tapEventActions. ButtonRenderListener also fills that map, through the static accessors
 * at the end.
 */
package com.global.seller.center.foundation.plugin.we;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.log.AppLogger;
import com.sc.lazada.R;
import com.microsoft.clarity.ed0.c;
import com.microsoft.clarity.md0.QAPNavigator;
import com.microsoft.clarity.vd0.n;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.qianniu.qap.adapter.IQAPImgLoaderAdapter;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.container.INavigatorHandler;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.Map;
import java.util.regex.Pattern;

public class LazadaNavigator extends QAPNavigator {

    /**
     * URL query parameter read by isNavBarTransparent; its value goes through Boolean.valueOf, so
     * only "true" in any letter case gives true.
     */
    public static final String TRANSPARENT_PARAM = "wx_navbar_transparent";

    /**
     * Callbacks from the search bar that applySearchType wires up; createSearchListener maps each
     * one to a page event.
     */
    public static interface SearchListener {

        void onSearchAction(String keywords);

        void onTextChange(String text);

        void onCancle();

        void onFocus();

        void onLostFocus();
    }

    public String TAG = "LazadaNavigator";

    /**
     * Compiled on first use in addButton and shared by all instances; it matches every non-digit
     * character, so width and height strings keep only their digits.
     */
    public static Pattern digitsPattern;

    /**
     * DEFAULT shows the normal title bar; SEARCH hides it and shows the search bar instead.
     */
    public enum TYPE {
        DEFAULT,
        SEARCH
    }
    /**
     * These three views stay null until initSearchBar runs for a SEARCH type, which is why
     * applySearchType and hideSoftInput check them for null.
     */
    public RelativeLayout searchBar;
    public EditText searchEditText;
    public TextView searchCancelView;
    /**
     * Set by setUp from the "title" page param; while it is non-null, setTitle keeps it over any
     * title passed in.
     */
    public String pageTitle;

    public QAPAppPageRecord pageRecord;
    /**
     * Optional; when set, addBackAction sets its visibility and hands it the current web view.
     */
    public BottomNavBar bottomNavBar;

    /**
     * Returns this so the call can be chained after construction.
     */
    public LazadaNavigator setBottomNavBar(BottomNavBar bottomNavBar) {
        this.bottomNavBar = bottomNavBar;
        return this;
    }

    public LazadaNavigator(Fragment fragment, INavigatorHandler handler, QAPAppPageRecord pageRecord) {
        super(fragment, handler);
        this.pageRecord = pageRecord;
    }

    /**
     * Inflates the search bar into the page container on the first call only; later calls do
     * nothing. It reflows the layout so the search bar sits below the title bar, and both the
     * content root and the progress bar sit below the search bar. It then pads the bar at the top.
     */
    public final void initSearchBar() {
        if (searchBar == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            View searchBarWrapper = inflater.inflate(R.layout.qap_actionbar_edittext, pageContainer);
            searchBar = searchBarWrapper.findViewById(R.id.search_bar);
            // These casts need the search bar, the content root and the progress bar to carry
            // RelativeLayout params, or they throw ClassCastException.
            RelativeLayout.LayoutParams lyt = (RelativeLayout.LayoutParams)searchBar.getLayoutParams();
            lyt.addRule(RelativeLayout.BELOW, R.id.titlebar);
            searchBar.setLayoutParams(lyt);
            searchBar.setBackgroundResource(R.drawable.bg_title_bar);
            applyStatusBarPadding(searchBar);
            View qapFragRoot = pageContainer.findViewById(R.id.qap_frag_root);
            lyt = (RelativeLayout.LayoutParams)qapFragRoot.getLayoutParams();
            lyt.addRule(RelativeLayout.BELOW, R.id.search_bar);
            qapFragRoot.setLayoutParams(lyt);
            View progressBar = pageContainer.findViewById(R.id.progress_bar);
            lyt = (RelativeLayout.LayoutParams)progressBar.getLayoutParams();
            lyt.addRule(RelativeLayout.BELOW, R.id.search_bar);
            progressBar.setLayoutParams(lyt);
            searchEditText = searchBarWrapper.findViewById(R.id.editext);
            searchCancelView = searchBarWrapper.findViewById(R.id.search_cancel_action);
        }

    }

    /**
     * Returns false when the intent or page value is missing, when n.d rejects the parameter, or
     * when anything throws, including a null pageRecord, which is caught and logged. Example: a
     * page URL ending in ?wx_navbar_transparent=true yields true.
     */
    public boolean isNavBarTransparent() {
        try {
            if (pageRecord.getQAPAppPageIntent() != null) {
                String value = pageRecord.getQAPAppPageIntent().getPageValue();
                if (value != null) {
                    String navbarTransparent = Uri.parse(value).getQueryParameter(TRANSPARENT_PARAM);
                    if (n.d(navbarTransparent)) {
                        return Boolean.valueOf(navbarTransparent);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        return false;
    }

    /**
     * Returns null when there is no record, intent, params or "title" key; a "title" mapped to a
     * non-string is converted by fastjson's getString.
     */
    public final String getPageTitle() {
        if (pageRecord != null && pageRecord.getQAPAppPageIntent() != null ) {
            JSONObject pageParams = pageRecord.getQAPAppPageIntent().getPageParams();
            if (pageParams != null && pageParams.containsKey("title")) {
                return pageParams.getString("title");
            }
        }
        return null;
    }

    /**
     * Needs initSearchBar to have run first. Bounds are set by hand because setCompoundDrawables,
     * unlike its WithIntrinsicBounds variant, draws with the drawable's current bounds; the icon
     * is a square wd0.b.a(context, 20f) on each side, placed at the right end of the edit text.
     */
    public void setSearchIcon() {
        Drawable searchDrawable = fragment.getResources().getDrawable(R.drawable.qap_titlebar_search);
        int scale = com.microsoft.clarity.wd0.b.a(fragment.getContext(), 20.0f);
        searchDrawable.setBounds(0, 0, scale, scale);
        searchEditText.setCompoundDrawables(null, null, searchDrawable, null);
    }

    /**
     * Returns the first navbar config that mentions key, or null, trying five sources in order.
     * Each source has its own try, so a failure logs and moves on to the next. The sources are the
     * "navbar" page param, the arguments bundle, the URL's "navbar" query value, the page params
     * again, and the page's titlebar JSON. The second and third sources return without checking
     * key, so for key "type" a non-empty navbar bundle ends the search with only "visible", and
     * getNavbarType then gives null.
     */
    public JSONObject findNavbarConfig(String key) {
        JSONObject navbarConfig = null;
        try {
            if (pageRecord != null && pageRecord.getQAPAppPageIntent() != null ) {
                //处理通过qap startApp中带的navbarConfig参数,如startApp(appId, url, '{"navbar": {"type":"search"}}')
                JSONObject pageParams = pageRecord.getQAPAppPageIntent().getPageParams();
                if (pageParams != null && pageParams.containsKey("navbar")) {
                    String navabrJsStr = pageParams.getString("navbar");
                    if (navabrJsStr != null && navabrJsStr.length() > 0) {
                        navbarConfig = JSON.parseObject(navabrJsStr);
                        if (navbarConfig != null && navbarConfig.containsKey(key)) {
                            // Parses the same string again and returns that second object, which
                            // holds the same content as navbarConfig.
                            return JSON.parseObject(navabrJsStr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        try {
            if (pageRecord.getQAPAppPageIntent() != null) {
                Bundle extras = pageRecord.getQAPAppPageIntent().getArgumentsBundle();
                // Any non-empty navbar bundle ends the search whatever key was asked for; when the
                // bundle lacks "visible", getBoolean reads false, so the bar is hidden.
                if (extras != null && extras.containsKey("navbar")){
                    Bundle navbarBundle = extras.getBundle("navbar");
                    if (navbarBundle != null && navbarBundle.size() > 0) {
                        boolean visible = navbarBundle.getBoolean("visible");
                        JSONObject config = new JSONObject();
                        config.put("visible", visible);
                        return config;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        try {
            if (pageRecord.getQAPAppPageIntent() != null ) {
                String value = pageRecord.getQAPAppPageIntent().getPageValue();
                if (value != null) {
                    // For example ?navbar={"type":"search"} returns the parsed object when asked
                    // for "type". When the value does not parse or lacks key, the search still
                    // ends here, with a config whose "visible" is yd.a.b of the raw string.
                    String navbar = Uri.parse(value).getQueryParameter("navbar");
                    if (n.d(navbar)) {
                        try {
                            navbarConfig = JSON.parseObject(navbar);
                            if (navbarConfig != null && navbarConfig.containsKey(key)) {
                                return navbarConfig;
                            }
                        } catch (Exception e) {
                            AppLogger.j(TAG, e);
                        }
                        JSONObject config = new JSONObject();
                        config.put("visible", com.microsoft.clarity.yd.a.b(navbar));
                        return config;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        try {
            if (pageRecord != null && pageRecord.getQAPAppPageIntent() != null ) {
                JSONObject pageParams = pageRecord.getQAPAppPageIntent().getPageParams();
                if (pageParams != null) {
                    String navbarJsStr = pageParams.getString("navbar");
                    if (navbarJsStr != null && navbarJsStr.length() > 0) {
                        navbarConfig = JSON.parseObject(navbarJsStr);
                        if (navbarConfig != null && navbarConfig.containsKey(key)) {
                            return navbarConfig;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        try {
            if (pageRecord != null && pageRecord.getQAPAppPage() != null && pageRecord.getQAPAppPage().getTitlebar() != null) {
                //处理通过qap配置文件定义的navbarConfig参数
                navbarConfig = JSON.parseObject(pageRecord.getQAPAppPage().getTitlebar());
                if (navbarConfig != null && navbarConfig.containsKey(key)) {
                    return navbarConfig;
                }
            }
        } catch (Exception e) {
            AppLogger.j(TAG, e);
        }
        return null;

    }

    /**
     * For SEARCH it builds the search bar if needed, shows it, sets the icon and, given a
     * listener, connects cancel, the IME search key, focus changes and text changes to it. For
     * DEFAULT it hides an existing search bar. Either way the title bar is visible only for
     * DEFAULT.
     */
    public final void applySearchType(TYPE type, final SearchListener listener) {
        int extraVisible = type == TYPE.DEFAULT ? View.VISIBLE : View.GONE;
        titleBar.setVisibility(extraVisible);
        if (type == TYPE.SEARCH) {
            initSearchBar();
            searchBar.setVisibility(View.VISIBLE);
            setSearchIcon();
            if (listener != null) {
                searchCancelView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onCancle();
                        // Clearing the text after onCancle runs the TextWatcher added below, so
                        // the listener also gets onTextChange with an empty string.
                        hideSoftInput(false);
                        searchEditText.setText("");
                    }
                });
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Other editor actions are not consumed.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            listener.onSearchAction(searchEditText.getEditableText().toString());
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            // The tag marks that the field has been focused before: the first
                            // focus reports onFocus after 1000 ms, and later ones report it at
                            // once. The tag is never cleared here, so the delay happens once per
                            // edit text.
                            if (searchEditText.getTag() == null) {
                                searchEditText.setTag(new Object());
                                searchEditText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFocus();
                                    }
                                }, 1000);
                            } else {
                                listener.onFocus();
                            }
                        } else {
                            listener.onLostFocus();
                        }

                    }
                });
                searchEditText.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    public void afterTextChanged(Editable s) {
                        listener.onTextChange(s.toString());
                    }
                });
            }
        } else if (this.searchBar != null) {
            this.searchBar.setVisibility(View.GONE);
        }

    }

    /**
     * Each callback fires a QAPPageEventCenter event through the handler. Search and text change
     * send the text as "value"; cancel, focus and blur send an empty object. All five events share
     * the one CallbackContext created here.
     */
    public SearchListener createSearchListener() {
        final CallbackContext callbackContext = new c();
        return new SearchListener() {
            public void onSearchAction(String keywords) {
                JSONObject params = new JSONObject();
                params.put("value", keywords);
                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", "searchActionDidTrigger", params, callbackContext);
            }

            public void onTextChange(String keywords) {
                JSONObject params = new JSONObject();
                params.put("value", keywords);
                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", "searchBarTextDidChange", params, callbackContext);
            }

            public void onCancle() {
                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", "searchActionDidCancel", new JSONObject(), callbackContext);
            }

            public void onFocus() {
                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", "searchBarDidFocus", new JSONObject(), callbackContext);
            }

            public void onLostFocus() {
                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", "searchBarDidBlur", new JSONObject(), callbackContext);
            }
        };
    }

    /**
     * Returns false when tapEvent is already in tapEventActions or when a bundle's width or height
     * has no digits, and true otherwise. The action type is chosen in order: an icon font, then an
     * image (both need a non-null j().i()), then a rendered bundle view, and otherwise a text
     * action. For the two image paths, true is returned before loading ends; the callback then
     * adds the action and registers it under tapEvent.
     */
    public boolean addButton(String ext) {
        final JSONObject extras = JSON.parseObject(ext);
        final String iconName = extras.getString("iconName");
        final String iconImg = extras.getString("iconImg");
        JSONObject jsBundle = extras.getJSONObject("jsBundle");
        final String tapEvent = extras.getString("tapEvent");
        // Every path registers its action under tapEvent: the image callback, ButtonRenderListener
        // for bundles, or the text branch below.
        if (tapEventActions.containsKey(tapEvent)) {
            return false;
        } else {
            IQAPImgLoaderAdapter.ImageListener imageListener = new IQAPImgLoaderAdapter.ImageListener() {
                public void onImageFinish(String s, Drawable drawable) {
                    // Only icon fonts are tinted, in a fixed gray. When transparent is set, the
                    // LightingColorFilter multiplies RGB by 0 and adds 0xFF, so the icon draws
                    // pure white.
                    if (drawable != null) {
                        if (!TextUtils.isEmpty(iconName)) {
                            drawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(0xFF5F646E));
                            if (transparent) {
                                drawable.setColorFilter(new LightingColorFilter(0xFF000000, 0xFFFFFFFF));
                            }
                        }
                        // Icon taps fire tapEvent with null params, whereas text taps send an
                        // empty JSONObject.
                        com.microsoft.clarity.yd0.a actionItem = new com.microsoft.clarity.yd0.c(drawable, new View.OnClickListener() {
                            public void onClick(View v) {
                                handler.fireEvent("QAPPageEventCenter", tapEvent, null, new c());
                            }
                        });
                        actionItem.setId(R.id.titlebar_plugin_custom);
                        LazadaNavigator.this.titleBar.addRightAction(actionItem);
                        LazadaNavigator.this.tapEventActions.put(tapEvent, actionItem);
                    } else {
                        String text = extras.getString("text");
                        TextAction action = new TextAction(text, new View.OnClickListener() {
                            public void onClick(View v) {
                                LazadaNavigator.this.handler.fireEvent("QAPPageEventCenter", tapEvent, new JSONObject(), new c());
                            }
                        });
                        action.setId(R.id.titlebar_plugin_custom);
                        LazadaNavigator.this.titleBar.addRightAction(action);

                        if (transparent) {
                            action.setColor(fragment.getResources().getColor(R.color.white));
                        }
                        LazadaNavigator.this.tapEventActions.put(tapEvent, action);

                    }
                }
            };
            if (!TextUtils.isEmpty(iconName) && com.taobao.qianniu.qap.a.j().i() != null) {
                com.taobao.qianniu.qap.a.j().i().loadIconFont(iconName, imageListener);
                return true;
            } else if (!TextUtils.isEmpty(iconImg) && com.taobao.qianniu.qap.a.j().i() != null) {
                com.taobao.qianniu.qap.a.j().i().loadImage(iconImg, imageListener);
                return true;
            } else if (jsBundle != null) {
                // The previous rendered-view action is taken off the title bar before a new one is
                // requested, so only the newest bundle view is shown.
                if (customViewAction != null) {
                    titleBar.removeAction(customViewAction);
                }
                String url = jsBundle.getString("url");
                JSONObject param = jsBundle.getJSONObject("param");
                if (digitsPattern == null) {
                    digitsPattern = Pattern.compile("[^0-9]");
                }
                String widthMeasure = jsBundle.getString("width");
                String heightMeasure = jsBundle.getString("height");
                // Keeps only digits; for example "88rpx" becomes "88".
                widthMeasure = digitsPattern.matcher(widthMeasure).replaceAll("").trim(); // 只保留数字
                heightMeasure = digitsPattern.matcher(heightMeasure).replaceAll("").trim();
                DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                // Once stripped, an empty string means no digits were given, so the button is
                // refused.
                if (TextUtils.isEmpty(widthMeasure) || !TextUtils.isDigitsOnly(widthMeasure)) {
                    return false;
                }
                if(TextUtils.isEmpty(heightMeasure) || !TextUtils.isDigitsOnly(heightMeasure)) {
                    return false;
                }
                // Scales from a 750-unit design width to pixels: 88 on a 1080 px wide screen gives
                // 88 * 1080 / 750 = 126 after integer division. A digit string too long for an int
                // makes parseInt throw.
                int width = Integer.parseInt(widthMeasure) * screenWidth / 750;
                int height = Integer.parseInt(heightMeasure) * screenWidth / 750;

                // Here true means only that rendering was requested; the view arrives later in
                // ButtonRenderListener.onViewCreated, which adds it and registers it.
                handler.renderView(url, param, new ButtonRenderListener(this, width, height, tapEvent));
                return true;
            }
            // Text fallback, also reached when an icon name or image is given but j().i() is null.
            String text = extras.getString("text");
            TextAction action = new TextAction(text, new View.OnClickListener() {
                public void onClick(View v) {
                    handler.fireEvent("QAPPageEventCenter", tapEvent, new JSONObject(), new c());
                }
            });
            action.setId(R.id.titlebar_plugin_custom);
            titleBar.addRightAction(action);

            if (transparent) {
                action.setColor(fragment.getResources().getColor(R.color.white));
            }
            tapEventActions.put(tapEvent, action);
            return true;
        }
    }

    /**
     * The title bar's visibility is tested before applySearchType runs, so the back action and
     * loading state follow the bar as it was on entry, even though a SEARCH type then hides the
     * bar. A navbar type of "search" in any letter case selects SEARCH, and any other or missing
     * type selects DEFAULT.
     */
    @Override
    public void setUp() {
        showNavBar = true;
        ready = true;
        if (titleBar.getVisibility() == View.VISIBLE) {
            addBackAction();
            progressBar.hide();
            loadingLayout.setVisibility(View.GONE);
        } else {
            progressBar.show();
            loadingLayout.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
        }
        applySearchType("search".equalsIgnoreCase(getNavbarType()) ? TYPE.SEARCH : TYPE.DEFAULT, createSearchListener());
        if(!isNavBarVisible()){
            setNavBarHide();
        } else {
            // Storing the title here makes later setTitle calls keep it.
            pageTitle = getPageTitle();
            if(pageTitle != null) {
                setBarTitle(pageTitle);
            }
        }

        pageContainer.setPadding(0, 0, 0, 0);
        titleBar.setDividerColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing when the flag is true, when there is no search bar, or when the search text
     * lacks focus.
     */
    public void hideSoftInput(boolean fromWechat) {
        if (!fromWechat && searchEditText != null && searchEditText.hasFocus()) {
            InputMethodManager imm = (InputMethodManager)this.fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * Lets the base class add its back action, then removes it and adds a left action whose icon
     * and behaviour depend on the h5 nav style string resource.
     */
    @Override
    public void addBackAction() {
        super.addBackAction();
        boolean isNavBarVisible = isNavBarVisible();
        // Opened via URL: back arrow, calls goBack(), and bottomNavBar is always hidden. Otherwise:
        // close icon, calls close(), and bottomNavBar is shown only while the navbar is visible.
        final boolean isNavOpenViaUrl = com.microsoft.clarity.oj.c.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.lazada_h5_nav_style));
        int iconResId = isNavOpenViaUrl ? R.drawable.ic_back_arrow : R.drawable.home_close_white;
        com.microsoft.clarity.yd0.c leftAction = new com.microsoft.clarity.yd0.c(iconResId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNavOpenViaUrl){
                    LazadaNavigator.this.goBack();
                } else {
                    LazadaNavigator.this.close();
                }
            }
        });
        titleBar.removeAction(backAction);
        titleBar.addLeftAction(leftAction);
        if(bottomNavBar != null) {
            bottomNavBar.setVisibility(!isNavOpenViaUrl && isNavBarVisible ? View.VISIBLE : View.GONE);
            try {
                // Passes the bottom bar the first child of the view container as a QAPUCWebView; a
                // missing container or a child of another type throws, and the exception is caught
                // and logged.
                ViewGroup container = (ViewGroup)pageContainer.findViewById(R.id.lyt_ge_view_container);
                QAPUCWebView currentWebView = (QAPUCWebView)container.getChildAt(0);
                bottomNavBar.setWebView(currentWebView);
            } catch (Exception e) {

                AppLogger.j(TAG, e);
            }
        }
    }

    /**
     * No config that mentions "visible" means the bar is shown; a config such as {"visible":false}
     * from any source hides it.
     */
    public boolean isNavBarVisible() {
        boolean isVisible;
        JSONObject navbarConfig = findNavbarConfig("visible");
        if (navbarConfig != null) {
            isVisible = navbarConfig.getBoolean("visible");
        } else {
            isVisible = true;
        }
        return isVisible;
    }

    /**
     * Returns null when no source mentions "type", and also when the second or third source ends
     * the search with a config that holds only "visible".
     */
    public String getNavbarType() {
        JSONObject navbarConfig = findNavbarConfig("type");
        if (navbarConfig != null) {
            return navbarConfig.getString("type");
        }
        return null;
    }


    /**
     * Sets the view's top padding to wd0.b.c(context) and copies the page container's left, right
     * and bottom padding.
     */
    public void applyStatusBarPadding(View view) {
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(fragment.getContext());
        view.setPadding(pageContainer.getPaddingLeft(), statusBarHeight, pageContainer.getPaddingRight(), pageContainer.getPaddingBottom());
    }


    /**
     * A title taken from the page params wins over every title passed in here.
     */
    @Override
    public void setTitle(String title) {
        title = this.pageTitle != null ? this.pageTitle : title;
        super.setTitle(title);
    }

    /**
     * Accessors for ButtonRenderListener. All three action getters return the same customViewAction field, and
     * both map getters return the same tapEventActions map.
     */
    public static com.microsoft.clarity.yd0.a setCustomAction(LazadaNavigator navigator, com.microsoft.clarity.yd0.a action) {
        // Overwriting the field drops the reference to any earlier action; addButton is what
        // removes that earlier action from the title bar before a new bundle is rendered.
        navigator.customViewAction = action;
        return action;
    }

    public static com.microsoft.clarity.yd0.a getCustomAction(LazadaNavigator navigator) {
        return navigator.customViewAction;
    }

    public static CoTitleBar getTitleBarForRender(LazadaNavigator navigator) {
        return navigator.titleBar;
    }

    public static com.microsoft.clarity.yd0.a getCustomActionForJsBundle(LazadaNavigator navigator) {
        return navigator.customViewAction;
    }

    public static Map getJsBundleActionMap(LazadaNavigator navigator) {
        return navigator.tapEventActions;
    }

    public static com.microsoft.clarity.yd0.a getCustomActionForText(LazadaNavigator navigator) {
        return navigator.customViewAction;
    }

    public static Map getTapEventActionMap(LazadaNavigator navigator) {
        return navigator.tapEventActions;
    }
}
