/*
 * Renders a widget through the Chameleon template named after the widget, in the "home" domain.
 * Data comes either from the widget entity in bindData or from a presenter load, and both reach
 * updateView wrapped as {"data": model}. The "refreshData" action loads at once. The
 * "pendingRefreshData" action only sets a flag, which onResume or onHiddenChanged acts on once the
 * widget is visible.
 */
package com.global.seller.center.business.dynamic.framework.chameleon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.oblaren.sellercenter.R;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.interfaces.LazNativeCallListener;
import com.global.seller.center.chameleon.view.ChameleonContainer;

public class ChameleonWidget extends BaseWidget implements IChameleonContract.IView, LazNativeCallListener {

    @NonNull
    public final Chameleon chameleon;

    /**
     * Set by the "pendingRefreshData" action and cleared by refreshIfPending after it starts a
     * load.
     */
    public boolean pendingRefresh = false;

    @Nullable
    public JSONObject jsonData;

    public ChameleonContainer container;

    public ChameleonWidget(Context context,Chameleon chameleon, String widgetName, WidgetClickListener listener) {
        super(context, widgetName, listener);
        this.chameleon = chameleon;
        presenter = new ChameleonPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        rootView = inflater.inflate(R.layout.layout_home_chameleon_widget, viewGroup, false);
        container = rootView.findViewById(R.id.chameleon_contaienr);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfPending();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshIfPending();
    }

    @Override
    public void bindData() {
        JSONObject jsonObject = null;
        try {
            Object data = widgetEntity.data.model;
            // Only a non-empty JSONObject model is wrapped. Anything else leaves jsonObject null,
            // which updateView treats as a failure.
            if (data instanceof JSONObject) {
                if (!((JSONObject)data).isEmpty()) {
                    jsonObject = new JSONObject();
                    jsonObject.put("data", data);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        updateView(jsonObject);
    }

    @Override
    public Object executeAction(Object[] params) {
        if (params != null && params.length != 0) {
            // String.valueOf turns a null first element into "null", which matches no action.
            // Unknown actions are ignored, and this method returns null.
            String action = String.valueOf(params[0]);
            if (TextUtils.equals(action, "refreshData")) {
                if(presenter != null){
                    presenter.loadData(false);
                }
            } else if (TextUtils.equals(action, "pendingRefreshData")) {
                pendingRefresh = true;
            }
        }
        return null;
    }

    @Override
    public void updateView(@Nullable JSONObject jsonData) {
        // A null result shows the failure UI only when no data has been shown before. Every null
        // result still reports a failure alarm under this widget's name.
        if(jsonData == null){
            if(this.jsonData == null){
                onLoadFailed();
            }
            AppMonitor.Alarm.commitFail(
                    "Page_homepage_v2",
                    "home_widget_error",
                    getWidgetName(),
                    ""
            );
            return ;
        }
        this.jsonData = jsonData;
        resetLayoutMargins();
        CMLTemplateLocator locator = new CMLTemplateLocator("home", getWidgetName());
        CMLTemplateRequester requester = new CMLTemplateRequester(locator);
        // The container creates the template view and calls onTemplateCreated when that is done.
        // The data is also bound right away, and the listener routes the template's native calls
        // to this widget.
        container.autoCreateTemplateView(chameleon, requester, this::onTemplateCreated);
        container.bindBizData(this.jsonData, true);
        container.setNativeCallListener(this);
    }

    /**
     * Rebinds the current data once the template has been created.
     */
    private void onTemplateCreated(ChameleonContainer.TemplateAutoCreateResult result) {
        container.bindBizData(jsonData, true);
    }

    @Override
    public void resetLayoutMargins() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
        // -2 is WRAP_CONTENT, so once the first reset has run, later calls leave the margins
        // alone. For example, a fixed-height container with margins gets all four margins zeroed
        // and then wraps its content.
        if (marginLayoutParams.height == -2) {
            return;
        } else {
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.containerView.requestLayout();
        }

    }

    public final void refreshIfPending() {
        // The flag survives while the widget is hidden, so a refresh requested off-screen runs at
        // the next resume or unhide, and only once.
        if (pendingRefresh && visible) {
            if (presenter != null) {
                presenter.loadData(false);
            }
            pendingRefresh = false;
        }
    }

}
