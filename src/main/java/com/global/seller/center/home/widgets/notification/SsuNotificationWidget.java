/*
 * Shows a notification strip on the home page: a ViewFlipper that cycles one inflated item per
 * notification, with an animated revenue tip shown before it. onCreateView must run first, because
 * it creates the flipper, the tip view and the root view that the other methods use. setPluginData
 * turns the plugin's description into a one-item list and passes it to updateView, which fills the
 * flipper. startRevenueTipsAnim plays the tip. Once the tip animation ends or two seconds pass,
 * showFlipper hides the tip and either shows the flipper or collapses the whole row when there are
 * no notifications.
 */
package com.global.seller.center.home.widgets.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class SsuNotificationWidget extends BaseSsuWidget {

    /**
     * Created in onCreateView. Each item stays 3000 ms before the next flips in, using the in and
     * out animations loaded there.
     */
    public ViewFlipper viewFlipper;
    /**
     * The list last set by setPluginData. showFlipper reads it to choose between collapsing the
     * row and showing the flipper.
     */
    public List<NotificationEntity> notifications;
    public TextView revenueTipsView;
    /**
     * Parent passed to onCreateView. It is reused when inflating items so their layout params are
     * generated for it.
     */
    public ViewGroup container;

    public SsuNotificationWidget(Context context, WidgetClickListener clickListener) {
        super(context, "NotificationWidget", clickListener);
    }

    public SsuNotificationWidget(Context context, String name, WidgetClickListener clickListener) {
        super(context, name, clickListener);
    }

    @Override
    public String getUTPageName() {
        return "HP_Message";
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", tag, "bindData()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", tag, "onCreateView()");
        this.container = container;
        // The root is inflated without attaching it, so the caller is left to add it to the
        // parent.
        copyButton = inflater.inflate(HomeResources.Layout2.ssu_home_notification_layout, container, false);
        viewFlipper = copyButton.findViewById(HomeResources.Id.view_flipper);
        viewFlipper.setFlipInterval(3000);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, HomeResources.Anim.home_notification_in_anim));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, HomeResources.Anim.home_notification_out_anim));
        revenueTipsView = copyButton.findViewById(HomeResources.Id.revenue_tips);
        super.onCreateView(inflater, container);
        return copyButton;
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // Always a fresh list holding exactly one entity. Data that arrives through here therefore
        // never starts flipping in showFlipper, which needs more than one item.
        notifications = new ArrayList<>();
        NotificationEntity entity = new NotificationEntity();
        entity.title = pluginEntity.description;
        notifications.add(entity);
        updateView(notifications);
    }

    public void collapseView() {
        // Setting the height to zero hides the row in its list. The cast requires the root to sit
        // in a RecyclerView; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) copyButton.getLayoutParams();
        params.height = 0;
        copyButton.setLayoutParams(params);
    }

    public final void updateView(List<NotificationEntity> entities) {
        AppLogger.d("dynamic_fw", tag, "updateView()");
        // On null or empty input a failure alarm is reported, and the flipper keeps whatever
        // children it already had.
        if (entities == null || entities.size() == 0) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "notification_bar", "");
            return;
        }
        // Old items are removed first, so repeated calls replace the items rather than append to
        // them.
        viewFlipper.removeAllViews();
        for (NotificationEntity entity : entities) {
            View notidicationItem = LayoutInflater.from(context).inflate(HomeResources.Layout2.ssu_notification_item_layout, container, false);
            TextView tipsTextView = notidicationItem.findViewById(HomeResources.Id.content);
            tipsTextView.setText(entity.title);
            viewFlipper.addView(notidicationItem);
        }
    }


    public void startRevenueTipsAnim() {
        Animation animation = AnimationUtils.loadAnimation(context, HomeResources.Anim.home_revenue_tips_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                revenueTipsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This check stops a second showFlipper call. Whichever of this end callback or
                // the 2000 ms delayed check runs first hides the tip, and the later one finds it
                // invisible and does nothing.
                if (revenueTipsView != null && revenueTipsView.getVisibility() == View.VISIBLE) {
                    showFlipper();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        revenueTipsView.startAnimation(animation);
        // Second trigger: after 2000 ms the tip is hidden even if the animation has not yet
        // reported its end.
        revenueTipsView.postDelayed(this::hideTipsIfVisible, 2000);
    }

    private void hideTipsIfVisible() {
        if (revenueTipsView != null && revenueTipsView.getVisibility() == View.VISIBLE) {
            showFlipper();
        }
    }

    public void showFlipper() {
        if (revenueTipsView != null) {
            revenueTipsView.setVisibility(View.INVISIBLE);
            // With no notifications the row is collapsed to zero height instead of showing an
            // empty flipper.
            if (isNotificationsEmpty()) {
                collapseView();
            } else {
                viewFlipper.setVisibility(View.VISIBLE);
                // A single item is shown without flipping. With three items, for example, the
                // flipper cycles through them every 3000 ms.
                if (notifications.size() > 1) {
                    viewFlipper.startFlipping();
                }
            }
        }
    }

    public boolean isNotificationsEmpty() {
        return notifications == null || notifications.size() <= 0;
    }
}
