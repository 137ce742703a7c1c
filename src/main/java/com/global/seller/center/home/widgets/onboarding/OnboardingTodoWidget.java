package com.global.seller.center.home.widgets.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.R;
import com.global.seller.center.onboarding.api.IOnboardingService;
import com.global.seller.center.onboarding.api.bean.TodoData;

import tracking.TrackUtils;

import service.ServiceLocator;

public class OnboardingTodoWidget extends BaseWidget {

    public LinearLayout contentLayout;

    /**
     * This is the last non-null data shown. It lets a later failed parse keep the earlier content
     * visible.
     */
    public TodoData todoData;

    public OnboardingTodoWidget(Context context, WidgetClickListener clickListener) {
        super(context, "OnboardingTodoWidget", clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.onboarding_todo_widget_layout, container, false);
        contentLayout = rootView.findViewById(R.id.llyt_content);
        return rootView;
    }
    @Override
    public void bindData() {
        TodoData data = JSON.parseObject(component.data.model.toString(), TodoData.class);
        showTodoData(data);
    }

    public final void showTodoData(TodoData data){
        if (data == null){
            if (todoData == null) {
                hideWidget();
            }
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "home_onboarding_tasks", "");
            return;
        }

        todoData = data;

        // The widget is shown before the service lookup, so a missing service leaves it visible
        // with whatever content it already holds.
        showWidget();
        IOnboardingService onboardingService = ServiceLocator.getInstance().getService(IOnboardingService.class);
        if (onboardingService == null){
            return;
        }
        View todoView = onboardingService.getTodoTaskView(context, todoData, "homepage");
        if (todoView != null) {
            // The task view replaces any views added by earlier calls.
            contentLayout.removeAllViews();
            contentLayout.addView(todoView);
        }
        // Exposure is tracked whenever the service exists, even when it returned no task view.
        TrackUtils.trackExposure("Page_homepagev2", "Page_homepagev2_exposure_onboarding");
    }

    @Override
    public String getUTPageName() {
        return "HP_OnboardingTodo";
    }
}
