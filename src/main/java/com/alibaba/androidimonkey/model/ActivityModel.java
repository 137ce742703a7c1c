/*
 * Models one visited screen as a node holding its Activity, root view and recorded TouchModel,
 * linked to the page it came from (mFrom) and to its parent (father). Page names come from the
 * optional child-view listener, falling back to the class name. parse turns a linked node into a
 * PageTrackModel, choosing the route from whether the arrival was a return.
 */
package com.alibaba.androidimonkey.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.microsoft.clarity.v3.ListenerManager;
import com.microsoft.clarity.z3.CommonUtils;
import com.microsoft.clarity.z3.ConfigUtils;
import com.microsoft.clarity.z3.LogUtils;
import com.microsoft.clarity.z3.RouteUtils;
import com.microsoft.clarity.z3.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityModel {
    /**
     * mFrom is read by parse and the back checks; father is compared by isActivityBack.
     */
    public ActivityModel mFrom;
    public ActivityModel father;
    public String activityName = "Root";
    public String routeType;
    /**
     * Created on demand by getSteps; clone shares this same object.
     */
    private TouchModel touch;
    public View rootView;
    public Activity activity;
    public String targetActivity;

    /**
     * Needs a non-null Activity, since it reads the window's decor view.
     */
    public static ActivityModel instance(Activity activity) {
        ActivityModel activityModel = new ActivityModel();
        activityModel.rootView = getRootView(activity);
        activityModel.activityName = activity.getClass().getName();
        activityModel.activity = activity;
        return activityModel;
    }

    /**
     * Uses "-", the same placeholder returned for a missing mFrom or father.
     */
    public static ActivityModel rootInstance() {
        ActivityModel activityModel = new ActivityModel();
        activityModel.setActivityName("-");
        activityModel.setRouteType(PageBaseModel.ROUTE_FORWARD);
        return activityModel;
    }

    /**
     * Leaves mFrom and routeType set.
     */
    public void clear() {
        activity = null;
        rootView = null;
        activity = null;
        activityName = "";
        targetActivity = "";
        touch = null;
        father = null;
    }

    /**
     * A null or empty listener answer, or no Activity, falls back to the stored class name.
     */
    public String getActivityName() {
        if (ListenerManager.getInstance().getChildViewListener() != null) {
            if (activity != null) {
                String name = ListenerManager.getInstance().getChildViewListener().getActivityName(activity);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        return activityName;
    }

    /**
     * Gives "reset" or "back" for those touch types, else the last step's id; no touch or no steps
     * yields "touch is null".
     */
    public String getLastStep() {
        if (touch != null) {
            if (touch.isResetType()) {
                return "reset";
            } else if (touch.isBackType()) {
                return "back";
            }else {
                if (!CommonUtils.isEmpty(touch.getSteps())) {
                    return touch.getSteps().get(touch.getSteps().size() - 1).getId();
                }
            }
        }
        return "touch is null";
    }

    /**
     * Installs a TouchModel and step list when missing, so the result can be appended to.
     */
    public List<OperateModel> getSteps() {
        if (touch == null) {
            touch = new TouchModel();
        }
        if (CommonUtils.isEmpty(touch.getSteps())) {
            touch.setSteps(new ArrayList<OperateModel>());
        }
        return touch.getSteps();
    }

    /**
     * Example: A opens B with B.father = A; the node for A that follows has mFrom = B, and B's
     * father name A equals A, so this is true.
     */
    public boolean isActivityBack() {
        if (mFrom != null) {
            return mFrom.getFatherActivityName().equals(getActivityName());
        }
        return false;
    }

    /**
     * Uses the raw activityName, not the listener name, and ignores case.
     */
    public boolean isHomePage() {
        return ConfigUtils.getConfig("home_activity").equalsIgnoreCase(activityName);
    }

    public boolean isPhysicsBack() {
        if (mFrom != null) {
            return "back".equals(mFrom.getLastStep());
        }
        return false;
    }

    public PageTrackModel parse() {
        PageTrackModel pageTrackModel = new PageTrackModel();
        pageTrackModel.setElements(ViewUtils.getElements(getRootView(activity)));
        pageTrackModel.setFromPage(getFromActivityName());
        pageTrackModel.setCurrentPage(getActivityName());
        pageTrackModel.setMapId(ConfigUtils.getConfig("map_id"));

        // A recorded back touch or landing on the previous page's parent counts as a return.
        boolean isBack = isPhysicsBack() || isActivityBack();

        // The previous page's step list is stored by reference, so later edits to it show in the
        // record.
        if (getFrom() != null && !CommonUtils.isEmpty(getFrom().getSteps())){
            List<OperateModel> steps = getFrom().getSteps();
            OperateModel last = steps.get(steps.size() - 1);
            if (isBack && TextUtils.isEmpty(last.getId())){
                last.setId("back");
                last.setOperation("back");
            }
            pageTrackModel.setSteps(steps);
        }else{
            List<OperateModel> steps = new ArrayList<>();
            steps.add(new OperateModel("", "tap"));
            pageTrackModel.setSteps(steps);
        }

        String intentUrl = RouteUtils.getIntentUrl(getActivityName());
        LogUtils.log("intentUrl："+intentUrl);
        // With an intent URL, a return is recorded as a forward jump to it; without one, it
        // becomes a backward route whose only step is back.
        if (isBack) {
            if (!TextUtils.isEmpty(intentUrl)) {
                pageTrackModel.setURL(intentUrl);
                pageTrackModel.setIntent(intentUrl);
                pageTrackModel.setRouteType(PageTrackModel.ROUTE_FORWARD);
                LogUtils.log("back to intentUrl："+intentUrl);
            }else{
                pageTrackModel.setRouteType(PageTrackModel.ROUTE_BACKWARD);
                List<OperateModel> steps = new ArrayList<>();
                steps.add(new OperateModel("back", "back"));
                pageTrackModel.setSteps(steps);
            }
        } else {
            // Forward moves store the URL as returned, with no emptiness check.
            pageTrackModel.setURL(intentUrl);
            pageTrackModel.setIntent(intentUrl);
            pageTrackModel.setRouteType(PageTrackModel.ROUTE_FORWARD);
        }
        return pageTrackModel;
    }

    @Override
    public String toString() {
        return getActivityName();
    }

    /**
     * mFrom and routeType are not copied, touch is shared, and the root view is looked up again.
     */
    @Override
    public ActivityModel clone() {
        ActivityModel activityModel = new ActivityModel();
        activityModel.father = father;
        activityModel.activityName = activityName;
        activityModel.activity = activity;
        activityModel.touch = touch;
        activityModel.rootView = activity != null ? getRootView(activity) : null;
        activityModel.targetActivity = targetActivity;
        return activityModel;
    }

    /**
     * Listener first, then the target component's class name, else an empty string.
     */
    public static String getActivityName(Intent intent) {
        if (ListenerManager.getInstance().getChildViewListener() != null) {
            if (intent != null) {
                String name = ListenerManager.getInstance().getChildViewListener().getActivityName(intent);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : "";
    }

    public static View getRootView(Activity activity) {
        return ViewUtils.getRootView(activity.getWindow().getDecorView());
    }


    public Activity getActivity() {
        return activity;
    }

    public ActivityModel getFather() {
        return father;
    }

    public String getFatherActivityName() {
        if (father != null) {
            return father.getActivityName();
        }
        return "-";
    }

    public ActivityModel getFrom() {
        return mFrom;
    }

    public String getFromActivityName() {
        if (mFrom != null) {
            return mFrom.getActivityName();
        }
        return "-";
    }

    public String getRouteType() {
        return routeType;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setFather(ActivityModel father) {
        this.father = father;
    }

    public void setFrom(ActivityModel from) {
        this.mFrom = from;
    }


    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setTouch(TouchModel touch) {
        this.touch = touch;
    }
}
