/*
 * Hosts a subclass-supplied content view inside a dialog shell that has a loading bar and an error
 * overlay, and sends show and hide tracking events. show checks the config, stores it along with
 * the activity and the Chameleon instance, and then calls showDialog. showDialog inflates the
 * shell, builds the dialog, applies the background and width, shows the dialog, registers this
 * object as the dismiss listener and starts the content with loading visible. Subclasses call
 * onShowEnd when their content is ready, or showErrorPage if it fails. hide can store a config
 * whose hide tracking parameters onDismiss prefers over those of the show config.
 */
package com.global.seller.center.chameleon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.event.DXLazCommonParamProcessor;
import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class CMLDialogContainerBase<T extends CMLDialogConfigBase> implements DialogInterface.OnDismissListener{
    /**
     * Tagged with the runtime subclass name, because getClass() is resolved on the concrete
     * instance.
     */
    public final CMLLogger logger = CMLLogger.get(this.getClass().getName());

    /**
     * Null means no onShow or onHide notifications are sent.
     */
    public DialogCallback callback;
    /**
     * Stays non-null after dismissal, so liveness checks must also test isShowing().
     */
    public Dialog displayDialog;
    /**
     * Config of the last accepted show. It supplies the background, width, tracking parameters and
     * monitor payload.
     */
    public T showConfig;
    //hideDialog时传入，默认为空
    public CMLDialogConfig hideConfig;
    /**
     * Inflated shell that holds the content container, the loading bar and the error overlay. It
     * is rebuilt on every show.
     */
    public View bodyView;
    public LinearLayout errorContainer;
    public TextView errorMsgView;

    public View loadingBar;
    public Chameleon chameleon;
    public ViewGroup contentViewGroup;
    /**
     * Held weakly, so it can be cleared once the activity is collected.
     */
    public WeakReference<Activity> activityWeakReference;
    //Dialog内容区域内容可以最小高度
    public int mMinContentHeight;

    /**
     * Must run before the dialog is built, because the builder takes bodyView. The subclass
     * content view is inflated once per show and added with the subclass's own layout params.
     */
    private void initBodyView(Activity activity, final float initHeightRatio){
        this.bodyView = LayoutInflater.from(activity).inflate(R.layout.chameleon_dialog_container, null);
        contentViewGroup = this.bodyView.findViewById(R.id.dialog_content_container);
        // Zero or negative leaves the layout's default minimum height.
        if (mMinContentHeight > 0){
            contentViewGroup.setMinimumHeight(mMinContentHeight);
        }
        contentViewGroup.addView(onCreateContentView(activity), onCreateContentViewLayoutParam());

        loadingBar = this.bodyView.findViewById(R.id.dialog_chameleon_loading);
        errorContainer = this.bodyView.findViewById(R.id.dialog_error_container);
        // The error overlay height is a fraction of screen height. For example, a 2000 px screen
        // with ratio 0.6 gives 1200 px.
        int maxHeight = (int) (CMLUtil.getScreenHeight() * initHeightRatio);
        ViewGroup.LayoutParams lp = errorContainer.getLayoutParams();
        if (lp != null) {
            lp.height = maxHeight;
        }
        errorContainer.setLayoutParams(lp);
        errorMsgView = bodyView.findViewById(R.id.error_message);
    }

    /**
     * 发送UT事件
     */
    private void reportUTData(JSONObject data){
        if (data == null){
            return;
        }
        // Builds attributes from clkSpm and clkScm, then copies every clkArgs entry, then passes
        // the map and the commonParam string to DXLazCommonParamProcessor.
        String pageName = data.getString("pageName");
        String eventName = data.getString("eventName");
        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put("spm", data.getString("clkSpm"));
        attrs.put("scm", data.getString("clkScm"));
        JSONObject utPropsMap = data.getJSONObject("clkArgs");
        // Because clkArgs is copied after the click values, a clkArgs key named spm or scm
        // overwrites them.
        if (utPropsMap != null && utPropsMap.size() > 0){
            for (String key : utPropsMap.keySet()) {
                attrs.put(key, utPropsMap.getString(key));
            }
        }

        //添加通用参数
        String commonParam = data.getString("commonParam");
        DXLazCommonParamProcessor.process(commonParam, attrs);

        // If either name is empty, the attributes are built but nothing is sent.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(eventName)) {
            UTHitBuilders.UTHitBuilder builder = new UTOriginalCustomHitBuilder(
                    pageName,
                    2101,
                    eventName,
                    "",
                    "",
                    attrs);
            // The same attribute map is given to the constructor and again as properties.
            builder.setProperties(attrs);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * -1001 keeps the width the dialog was built with. -1002 fills the screen width. Any other
     * value is used as a pixel width on the window's attributes object.
     */
    private void setDialogWidth(int maxWidth){
        if (maxWidth == -1001){
            return;
        }
        WindowManager.LayoutParams params = displayDialog.getWindow().getAttributes();
        if (maxWidth == -1002){ //占满全屏
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            params.width = maxWidth;
        }
    }

    /**
     * The order matters: the shell is built before the dialog, styling is applied before show(),
     * and content starts only after the dialog is on screen, so the loading bar appears inside it.
     */
    private void showDialog(Activity activity,final float initHeightRatio, final int showGravity, final boolean isCancelable){
        initBodyView(activity, initHeightRatio);

        CMLContainerDialog.Builder builder = new CMLContainerDialog.Builder();
        builder.setBody(bodyView)
                .setGravity(showGravity)
                .setCancelable(isCancelable);
        this.displayDialog = builder.build(activity);
        // A null colour keeps the builder's window background, and an empty string makes it
        // transparent. Anything else goes through Color.parseColor, for example "#80000000". A
        // parse error is printed and the dialog still shows.
        String backGroundColor = showConfig.getBackGroundColor();
        Window window = displayDialog.getWindow();
        if (backGroundColor != null && window != null){
            try {
                if ("".equals(backGroundColor)) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                } else {
                    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(backGroundColor)));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        setDialogWidth(showConfig.getWidth(activity));
        this.displayDialog.show();
        // From here on, every dismissal, including one triggered by hide(), reaches onDismiss.
        this.displayDialog.setOnDismissListener(this);
        startShowContent();
        if(callback != null){
            callback.onShow(this.displayDialog);
        }
    }

    private void startShowContent(){
        //这里hideErrorPage，防止在展示error page时重新show dialog，应该显示loading，但是看到的还是error page
        hideErrorPage(View.INVISIBLE);
        // Loading stays visible until the subclass calls onShowEnd or hideLoading.
        showLoading();
        onShowContent();
    }

    /**
     * 隐藏已显示的Dialog
     * @param hideConfig Dialog的隐藏参数，带上可隐藏指定Dialog
     */
    public void hide(CMLDialogConfig hideConfig){
        // Stored even when no dialog is showing. show() clears it, so a stale hide config cannot
        // affect the next dialog.
        this.hideConfig = hideConfig;
        if (displayDialog != null && displayDialog.isShowing()){
            displayDialog.dismiss();
        }
    }

    /**
     * Takes a View visibility constant. INVISIBLE keeps the overlay's space, GONE frees it. Before
     * the shell exists this is a no-op.
     */
    public void hideErrorPage(int value){
        if (errorContainer != null) {
            errorContainer.setVisibility(value);
        }
    }

    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }


    /**
     * 是否显示
     * @return true：显示
     */
    public boolean isShowing(){
        return displayDialog != null && displayDialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.hideConfig != null && this.hideConfig.getHideUtParam() != null){
            reportUTData(this.hideConfig.getHideUtParam());
        }else if (this.showConfig != null && this.showConfig.getHideUtParam() != null){
            reportUTData(this.showConfig.getHideUtParam());
        }
        if(callback != null){
            callback.onHide(this.displayDialog);
        }
    }

    /**
     * Called by subclasses when content is ready. reportUTData ignores a null show parameter.
     */
    public void onShowEnd(){
        hideLoading();
        if (showConfig != null){
            reportUTData(showConfig.getShowUtParam());
        }
    }

    /**
     * The whole show config is serialized with fastjson as the payload and its domain is used as
     * the dimension. Both are empty strings if show never stored a config.
     */
    public void reportAppMonitorException(String action, String reason){
        String bizValue = "";
        String dimension = "";
        if (showConfig != null){
            bizValue = JSON.toJSONString(showConfig);
            dimension = showConfig.getDomainName();
        }
        CMLMonitor.reportDialogException(dimension, action, reason, bizValue);
    }

    public void showErrorPage(String errorMessage){
        // An empty message keeps whatever text the error view already holds.
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
            if (errorMsgView != null && !TextUtils.isEmpty(errorMessage)) {
                errorMsgView.setText(errorMessage);
            }
        }
    }

    public void showLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    /**
     * 展示
     */
    public void show(Activity activity, Chameleon chameleon, T config){
        // A second show while the dialog is visible is ignored, and the first config stays in
        // effect.
        if (activity == null || config == null || !config.isValid()){
            return;
        }
        if (displayDialog != null && displayDialog.isShowing()){
            return;
        }
        this.activityWeakReference = new WeakReference<Activity>(activity);
        this.showConfig = config;
        // Cleared so the hide parameter from a previous hide() call cannot be reported for this
        // dialog.
        this.hideConfig = null;
        this.chameleon = chameleon;
        String position = config.getPosition();
        float initHeightRatio = config.getInitHeightRatio();
        boolean isCancelable = config.getIsCancelable();
        mMinContentHeight = config.getMinContentHeight(activity);
        try {
            // Only "bottom" gives Gravity.BOTTOM. Any other position, including null, is centred.
            // Exceptions while building are printed, but the fields set above stay updated.
            showDialog(activity, initHeightRatio, TextUtils.equals(position, "bottom") ? Gravity.BOTTOM : Gravity.CENTER, isCancelable);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Called after the loading bar is shown, each time the dialog is shown.
     */
    public abstract void onShowContent();

    public abstract ViewGroup.LayoutParams onCreateContentViewLayoutParam();

    /**
     * Receives the activity passed to show, once per show.
     */
    public abstract View onCreateContentView(Context context);

    public abstract View getContentView();
}
