/*
 * Builds the legacy must-do task card. onCreateView inflates the layout, keeps its subviews and
 * attaches a TaskAdapter to the list, and bindData then parses the plugin model into a
 * MustDoTaskEntity and pushes its title, description and tasks into those views. onCreateView must
 * run before bindData, since updateView2 writes into the fields it sets. A blue border can be
 * shown at once or faded in.
 */
package com.global.seller.center.home.widgets.must_do_task.old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;

public class MustDoTaskWidget extends BaseWidget {

    public TaskAdapter taskAdapter;
    public TextView titleView;
    public View borderView;

    public TextView descView;
    public ImageView badgeView;
    public ListView taskListView;

    public MustDoTaskWidget(Context context, WidgetClickListener listener) {
        super(context, "MustDoTaskWidget", listener);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", logTag, "bindData()");
        // The model is turned back into a string and parsed with fastjson; a null result reaches
        // updateView2, which records a failure alarm instead of updating.
        MustDoTaskEntity entity = JSON.parseObject(
                pluginEntity.data.model.toString(),
                MustDoTaskEntity.class);
        updateView2(entity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", logTag, "onCreateView()");

        View rootView = inflater.inflate(
                HomeResources.Layout.must_do_task_layout,
                container, false);
        copyButton = rootView;
        titleView = rootView.findViewById(HomeResources.Id.title);
        badgeView = rootView.findViewById(HomeResources.Id.badge);
        descView = rootView.findViewById(HomeResources.Id.desc);
        borderView = rootView.findViewById(HomeResources.Id.blue_border);

        taskListView = rootView.findViewById(HomeResources.Id.list_view);
        // The adapter shares the widget's click listener, so taps on task buttons go to the same
        // listener as the widget.
        taskAdapter = new TaskAdapter(listener);
        taskListView.setAdapter(taskAdapter);
        super.onCreateView(inflater, container);
        return copyButton;
    }

    /**
     * Fades the border from transparent to opaque over 2000 ms and sets it visible only when the
     * animation ends.
     */
    public void fadeInBorder() {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(2000);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                borderView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        borderView.startAnimation(fadeIn);
    }

    public void showBorder() {
        borderView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUTPageName() {
        return "HP_Operation";
    }

    public final void updateView2(MustDoTaskEntity entity) {
        AppLogger.d("dynamic_fw", logTag, "updateView()");
        // A null entity records a failure under the must_do_task tag and leaves the previous
        // content on screen.
        if (entity == null) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "must_do_task", "");
            return;
        }
        this.titleView.setText(entity.title);
        this.descView.setText(entity.desc);
        this.taskAdapter.setData(entity.tasks);
    }


}
