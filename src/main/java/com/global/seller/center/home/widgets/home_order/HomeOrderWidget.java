/*
 * Shows the home-page order summary: unpaid, pending, return and review counts plus a last-update
 * time, each with a click target. The constructor attaches a HomeOrderPresenter. Data reaches
 * updateView either from that presenter or from the widget entity in bindData. Fresh values are
 * saved to PreferenceStore, and missing values fall back to the saved ones, so the last known
 * numbers stay on screen. onCreateView must run before any update, because the update methods
 * write into the views it looks up.
 */
package com.global.seller.center.home.widgets.home_order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.oj.t;
import com.microsoft.clarity.zi.l;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HomeOrderWidget extends BaseWidget implements HomeOrderContract.View {

    public TextView updateTimeView;
    public TextView unpaidNumView;
    public TextView pendingNumView;
    public TextView returnNumView;
    public TextView reviewNumView;
    public View arrowView;

    public LinearLayout unpaidContainer;
    public LinearLayout pendingContainer;
    public LinearLayout returnContainer;
    public LinearLayout reviewContainer;

    public HomeOrderWidget(Context context, WidgetClickListener clickListener) {
        super(context, "HomeOrderWidget", clickListener);
        // The presenter gets this widget as its view, so its results come back through updateView.
        mModel = new HomeOrderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AppLogger.d("dynamic_fw", TAG_WIDGET, "onCreateView()");
        int layout = HomeResources.Layout2.home_order_layout;
        mContainerView = layoutInflater.inflate(layout, viewGroup, false);

        updateTimeView = mContainerView.findViewById(HomeResources.Id.update_time);
        arrowView = mContainerView.findViewById(HomeResources.Id.arrow);
        // Each click target is wired to a handler below that passes its own code to
        // mClickListener.
        arrowView.setOnClickListener(this::onArrowClick);

        unpaidContainer = mContainerView.findViewById(HomeResources.Id.unpaid_container);
        unpaidNumView = mContainerView.findViewById(HomeResources.Id.unpaid_num);
        unpaidContainer.setOnClickListener(this::onUnpaidClick);

        pendingContainer = mContainerView.findViewById(HomeResources.Id.pending_container);
        pendingNumView = mContainerView.findViewById(HomeResources.Id.pending_num);
        pendingContainer.setOnClickListener(this::onPendingClick);

        returnContainer = mContainerView.findViewById(HomeResources.Id.return_container);
        returnNumView = mContainerView.findViewById(HomeResources.Id.return_num);
        returnContainer.setOnClickListener(this::onReturnClick);

        reviewContainer = mContainerView.findViewById(HomeResources.Id.review_container);
        reviewNumView = mContainerView.findViewById(HomeResources.Id.review_num);
        reviewContainer.setOnClickListener(this::onReviewClick);

        // The base onCreateView runs only after all lookups and listeners are in place. The method
        // then returns the view inflated here.
        super.onCreateView(layoutInflater, viewGroup);
        return mContainerView;
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG_WIDGET, "bindData()");
        // Turns the entity's model into its string form and parses that into the same type the
        // presenter delivers, so both sources share one update path.
        updateView(JSON.parseObject(mWidgetEntity.data.model.toString(), HomeOrderEntity.class));
    }

    @Override
    public void updateView(HomeOrderEntity entity) {
        AppLogger.d("dynamic_fw", TAG_WIDGET, "updateView()");
        // A null entity records a fail alarm and leaves every view exactly as it was.
        if (entity == null) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "home_order", "");
            return;
        }
        updateLastUpdate(entity.lastUpdate);
        updateTextView(unpaidNumView, "unpaidNum", entity.unpaidNum, false);
        updateTextView(pendingNumView, "pendingNum", entity.pendingNum, false);
        // Only the return count is highlighted in red.
        updateTextView(returnNumView, "returnNum", entity.returnNum, true);
        updateTextView(reviewNumView, "reviewNum", entity.reviewNum, false);
    }

    /**
     * Chooses which time to show. If l.V gives a positive value for lastUpdate, that value is
     * saved under the real seller id and used. Otherwise the saved value is read back. If neither
     * is positive, the label becomes invisible but keeps its layout space.
     */
    public final void updateLastUpdate(String lastUpdate) {
        if (TextUtils.isEmpty(lastUpdate)) {
            lastUpdate = "-";
        }
        long time = l.V(lastUpdate, 0L);
        if (time > 0) {
            // The time is keyed by real seller id, while updateTextView keys counts by user id.
            PreferenceStore.of(LoginModule.getInstance().getRealSellerId()).putLong("homepage_order_update_time", time);
        } else {
            time = PreferenceStore.of(LoginModule.getInstance().getRealSellerId()).getLong("homepage_order_update_time", 0L);
        }
        if (time > 0) {
            DateFormat sdf = t.a("dd/MM/yyyy HH:mm:ss");
            // Any of the three CountryLanguageHelper checks selects GMT+7, otherwise GMT+8 is used. For example,
            // time 3600000 shows as 01/01/1970 08:00:00 in GMT+7 and 09:00:00 in GMT+8.
            if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia() || com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam() || com.microsoft.clarity.mk.CountryLanguageHelper.isThailand()) {
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            } else {
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            }
            String format = sdf.format(new Date(time));
            updateTimeView.setText(format);
            updateTimeView.setVisibility(View.VISIBLE);
        } else {
            updateTimeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A non-empty value other than "-" is shown and saved under key for the current user id.
     * Otherwise the saved value for key is shown, and if nothing is saved the view keeps its
     * current text. For example, value "-" with "12" saved shows "12". Highlight only ever sets
     * red and never resets the colour.
     */
    public final void updateTextView(TextView view, String key, String value, boolean highlight) {
        if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
            view.setText(value);
            if (highlight) {
                view.setTextColor(Color.RED);
            }
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(key, value);
        } else {
            String from_cache = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(key, "");
            if (!TextUtils.isEmpty(from_cache)) {
                view.setText(from_cache);
                if (highlight) {
                    view.setTextColor(Color.RED);
                }
            }
        }
    }

    @Override
    public String getUTPageName() {
        return "HP_Order";
    }

    //点击事件
    private void onArrowClick(View v) {
        // Each handler forwards the tapped view with no data and a fixed code: 106 for the arrow,
        // 107 for unpaid, 108 for pending, 109 for return and 110 for review.
        mClickListener.onClick(v, null, 106);
    }

    private void onUnpaidClick(View v) {
        mClickListener.onClick(v, null, 107);
    }

    private void onPendingClick(View v) {
        mClickListener.onClick(v, null, 108);
    }

    private void onReturnClick(View v) {
        mClickListener.onClick(v, null, 109);
    }

    private void onReviewClick(View v) {
        mClickListener.onClick(v, null, 110);
    }

}
