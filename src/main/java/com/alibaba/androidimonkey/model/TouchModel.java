/*
 * Holds one instruction from a bot result as a mutable bean: a type string, from and target pages,
 * a URL, an intent and an ordered list of OperateModel steps. parse walks result.instructionList,
 * turns each element into an instance through clone, and queues the ones that convert in their
 * list order. The type checks compare type case-insensitively with the constants. isButtonBack and
 * isPhysicsBack instead look at the id path of the last step, which lastOperateViewPath gets by
 * passing that step's id to r.t. activity and time are not read from JSON and are filled only
 * through their setters.
 */
package com.alibaba.androidimonkey.model;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.z3.d;
import com.microsoft.clarity.z3.j;
import com.microsoft.clarity.z3.p;
import com.microsoft.clarity.z3.r;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class TouchModel {
    public static final String TAP = "tap";
    public static final String OPERATE_EVENT = "operate";
    public static final String EXIT_EVENT = "exit";
    public static final String RESET_EVENT = "reset";
    public static final String BACK_EVENT = "back";
    public static final String SCROLL_EVENT = "scroll";
    public static final String GOTO_EVENT = "goto";
    /**
     * Same text as BACK_EVENT, but isPhysicsBack matches it case-sensitively against the first
     * element of the last step's id path rather than against type.
     */
    public static final String PHYSICS_BACK = "back";

    private long time;
    private String type;     // 操作类型
    private String intent;
    private Activity activity; // 当前所在页面
    private List<OperateModel> steps; // 操作步骤
    private String targetPage; // 结果页
    private String url;
    private String from_page;

    /**
     * Copies the keys type, from_page, target_page, URL and intent, plus each step's id, operation
     * and hint; a missing key leaves that field null. Any exception, such as a step element that
     * is not a JSONObject, is logged and returns null, which parse skips.
     */
    private static TouchModel clone(JSONObject jsonObject) {
        try {
            TouchModel stepModel = new TouchModel();
            stepModel.setType(jsonObject.getString("type"));
            stepModel.setFromPage(jsonObject.getString("from_page"));
            stepModel.setTargetPage(jsonObject.getString("target_page"));
            stepModel.setUrl(jsonObject.getString("URL"));
            stepModel.setIntent(jsonObject.getString("intent"));
            JSONArray stepsArray = jsonObject.getJSONArray("steps");
            // When p.k holds for the array, steps is left null.
            if (!p.k(stepsArray)) {
                List<OperateModel> stepList = new ArrayList<>();
                for (int i = 0; i < stepsArray.size(); i++) {
                    OperateModel operateModel = new OperateModel();
                    JSONObject json = (JSONObject) stepsArray.get(i);
                    operateModel.setId(json.getString("id"));
                    operateModel.setOperation(json.getString("operation"));
                    operateModel.setHint(json.getString("hint"));
                    stepList.add(operateModel);
                }
                stepModel.setSteps(stepList);
            }
            return stepModel;
        } catch (Exception e) {
            e.printStackTrace();
            j.d("TouchEvent转换失败：" + jsonObject, e);
        }
        return null;
    }

    /**
     * Expects the shape {result:{instructionList:[...]}}; a missing result object makes the next
     * line throw a NullPointerException, which nothing here catches.
     */
    public static ArrayDeque<TouchModel> parse(JSONObject dsmBotResult) {
        ArrayDeque<TouchModel> touchEvents = new ArrayDeque<>();
        JSONObject resultJson = (JSONObject) dsmBotResult.get("result");
        JSONArray instructionList = (JSONArray) resultJson.get("instructionList");
        // A missing or empty list gives an empty deque, never null.
        if (instructionList != null && instructionList.size() > 0) {
            for (int i = 0; i < instructionList.size(); i++) {
                // This cast sits outside clone's try block, so a non-object element throws out of
                // parse instead of being skipped; offer appends at the tail, so polling returns
                // instructions in list order.
                TouchModel touchModel = clone((JSONObject) instructionList.get(i));
                if (touchModel != null) {
                    touchEvents.offer(touchModel);
                }
            }
        }
        return touchEvents;
    }

    /**
     * Type overrides the stored page: type "RESET" gives d.j("home_activity") whatever target_page
     * held, and "exit" gives the fixed text "bye bye".
     */
    public String getTargetPage() {
        if (RESET_EVENT.equalsIgnoreCase(type)) {
            return d.j("home_activity");
        } else if(EXIT_EVENT.equalsIgnoreCase(type)){
            return "bye bye";
        }
        return targetPage;
    }

    /**
     * Lower-cased, with "" for null or empty, so callers can compare with equals against the
     * lower-case constants without a null check.
     */
    public String getType() {
        if (!TextUtils.isEmpty(type)) {
            return type.toLowerCase();
        }
        return "";
    }

    public boolean isBackType() {
        return BACK_EVENT.equalsIgnoreCase(type);
    }

    /**
     * True when the last step's path has two or more elements; no last step or a one-element path
     * gives false, and type is not consulted.
     */
    public boolean isButtonBack() {
        String[] viewSpms = lastOperateViewPath();
        return viewSpms != null && viewSpms.length > 1;
    }

    public boolean isOperateType() {
        return OPERATE_EVENT.equalsIgnoreCase(type);
    }

    /**
     * A non-empty path decides alone: ["back"] gives true, while ["Back"] gives false even if type
     * is back. Only when there is no path does it fall back to isBackType.
     */
    public boolean isPhysicsBack() {
        String[] viewSpms = lastOperateViewPath();
        if (viewSpms != null && viewSpms.length > 0) {
            return PHYSICS_BACK.equals(viewSpms[0]);
        }
        return isBackType();
    }

    public boolean isResetType() {
        return RESET_EVENT.equalsIgnoreCase(type);
    }

    /**
     * Returns the final step, or null when p.k holds for steps; the check runs before indexing, so
     * size() - 1 is not reached on that path.
     */
    public OperateModel lastOperate() {
        if (p.k(steps)) {
            return null;
        } else {
            return steps.get(steps.size() - 1);
        }
    }

    public String[] lastOperateViewPath() {
        OperateModel lastOpeare = lastOperate();
        return lastOpeare != null ? r.t(lastOpeare.getId()) : null;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getFrom_page() {
        return from_page;
    }

    public String getIntent() {
        return intent;
    }

    /**
     * Returns the held list itself, so changes made through it show up in lastOperate.
     */
    public List<OperateModel> getSteps() {
        return steps;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFromPage(String from_page) {
        this.from_page = from_page;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setSteps(List<OperateModel> steps) {
        this.steps = steps;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "TouchModel{" +
                "time=" + time +
                ", type='" + type + '\'' +
                ", intent='" + intent + '\'' +
                ", activity=" + activity +
                ", steps=" + steps +
                ", targetPage='" + targetPage + '\'' +
                ", url='" + url + '\'' +
                ", from_page='" + from_page + '\'' +
                '}';
    }

}
