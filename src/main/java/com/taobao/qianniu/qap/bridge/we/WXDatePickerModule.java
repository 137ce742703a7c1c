/*
 * Bridges a script-side date picker call to a native dialog. show checks that the host context is
 * an Activity, URL-decodes the param, parses it as JSON and accepts only the date, time, datetime
 * and month types before handing the object to showBottomSheetDialog. That method picks a
 * SimpleDateFormat through getNewSecond and getSimpleDateFormatFromType, parses the default value
 * and an optional two-item range with a retry using the seconds pattern, then fills and shows a
 * ChangeBirthDialog. successCallback fires once the dialog is up, later picks and cancels go
 * through selectCallback, and errors caught in show or in showBottomSheetDialog's outer catch go
 * to failureCallback.
 */
package com.taobao.qianniu.qap.bridge.we;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.bridge.we.component.ChangeBirthDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXDatePickerModule extends WXModule {
    /**
     * Tag passed to every QAPLogger call in this class.
     */
    private String TAG = "LazadaDatePickerModule";

    /**
     * 根据type和value判断已有第二个参数是否需要重写
     */
    private String getNewSecond(String currentSecond, String type, @NonNull String value){
        // Only a "0" flag can be raised; "1" or any other value is returned as is. For time and
        // datetime, a value with two colons switches it to "1": "12:30:45" splits into 3 parts and
        // gives "1", while "12:30" gives 2 parts and keeps "0". Date and month never change it.
        if (TextUtils.equals(currentSecond, "0")) {
            if (type.equals("date")) {
            } else if (type.equals("time")) {
                String[] split = value.split(":");
                if (split.length == 3) {
                    //如果type为time且value内有3个值，则show_second应该为"1"
                    currentSecond = "1";
                }
            } else if (type.equals("datetime")) {
                String[] split = value.split(":");
                if (split.length == 3) {
                    //如果type为datetime且value内有3个值，则show_second应该为"1"
                    currentSecond = "1";
                }
            } else if (type.equals("month")) {
            } else {
                // Type names are compared case-sensitively here, so callers pass lowercase; any
                // other type is only logged and the flag is returned unchanged.
                QAPLogger.debug(TAG, "getSimpleDateFormatFromType: not support type");
            }
        }
        return currentSecond;
    }
    /**
     * 根据type和show_second，判断应该得到什么样的SimpleDateFormat
     * @param type   类型：date、time、datetime、month
     * @param current_show_second 是否需要显示秒
     */
    private SimpleDateFormat getSimpleDateFormatFromType (String type, String current_show_second) {
        // Unknown types fall back to this full pattern with seconds. The flag only matters for
        // time and datetime, where "0" drops seconds and any other value, including null, keeps
        // them, e.g. datetime with "0" gives yyyy-MM-dd HH:mm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (type.equals("date")) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (type.equals("time")) {
            if (TextUtils.equals("0", current_show_second)) {
                simpleDateFormat = new SimpleDateFormat("HH:mm");
            } else {
                simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            }
        } else if (type.equals("datetime")) {
            if (TextUtils.equals("0", current_show_second)) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
        } else if (type.equals("month")) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        } else {
            QAPLogger.debug(TAG, "getSimpleDateFormatFromType: not support type");
        }
        return simpleDateFormat;
    }
    public void catchException(Exception e, JSCallback failureCallback)
    {
        HashMap<String,Object> res = new HashMap<String,Object>(1);
        res.put("result","String array expected,"+e.getMessage());
        failureCallback.invoke(res);
    }

    @JSMethod
    public void show(String param, final JSCallback successCallback,
                     final JSCallback failureCallback, final JSCallback selectCallback) {
        // The dialog is built on this context, so it must be an Activity; otherwise
        // failureCallback gets a failed message. An empty param returns without invoking any
        // callback.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    // The param arrives as URL-encoded JSON; a decoding or JSON error lands in the
                    // catch below and reports "failed".
                    param = URLDecoder.decode(param, "utf-8");
                    JSONObject jsonObject = new JSONObject(param);
                    String pickerType = jsonObject.optString("type");
                    // Matching here ignores case, so "DateTime" or "DATE" pass;
                    // showBottomSheetDialog lowercases the type before using it.
                    if (!TextUtils.isEmpty(pickerType) && ("date".equalsIgnoreCase(pickerType) || "time".equalsIgnoreCase(pickerType) ||
                            "dateTime".equalsIgnoreCase(pickerType) || "month".equalsIgnoreCase(pickerType))) {

                        showBottomSheetDialog(jsonObject, successCallback,
                                failureCallback, selectCallback);
                    } else {
                        HashMap<String, Object> res = new HashMap<String, Object>(1);
                        res.put("result", "Unsupported picker type: " + pickerType);
                        failureCallback.invoke(res);
                    }
                } catch (Exception e) {
                    QAPLogger.error(TAG, "show picker failed! param :" + param, e);
                    if (failureCallback != null) {
                        HashMap<String, Object> res = new HashMap<String, Object>(1);
                        res.put("result", "failed");
                        failureCallback.invoke(res);
                    }
                }
            }
        }else{
            QAPLogger.debug(TAG, "When call alert mWXSDKInstance.getContext() must instanceof Activity");
            HashMap<String,Object> res = new HashMap<String,Object>(1);
            res.put("result","failed : Activity may be finished! ");
            failureCallback.invoke(res);
        }
    }

    public void showBottomSheetDialog(JSONObject jsonObject, final JSCallback successCallback,
                                      final JSCallback failureCallback, final JSCallback selectCallback ) {


        try{
            // optJSONArray returns null when "range" is absent or not an array; the null check
            // below then leaves the range unset.
            JSONArray range = jsonObject.optJSONArray("range");  //array
            String current_default = jsonObject.optString("default");  //string
            //类型：date、time、datetime、month
            String type = jsonObject.optString("type").toLowerCase();
            String title = jsonObject.optString("title");     //string
            boolean maskClosable = jsonObject.optBoolean("maskClosable", true);
            String current_show_second = jsonObject.optString("show_second", "0");
            // The type was lowercased above so it matches the exact-case checks in both helpers.
            // show_second defaults to "0", and getNewSecond may raise it when the default carries
            // seconds: type time with default "08:15:30" and no show_second still gets the
            // HH:mm:ss pattern.
            SimpleDateFormat simpleDateFormat = getSimpleDateFormatFromType(type, getNewSecond(current_show_second,type,current_default));

            //解析默认时间
            Calendar current_default_calendar = Calendar.getInstance();
            // An empty default, or one containing NaN, is not parsed, so the dialog starts at the
            // current time from Calendar.getInstance().
            if (!TextUtils.isEmpty(current_default)  && !current_default.contains("NaN")) {
                try {
                    //对默认值截取  time默认值内的单位数字包括了整年、月、日，需要对其做特殊处理。
                    if ("time".equals(type) && current_default.length() >= 8){
                        //取倒数8个字符作为时间部分
                        current_default = current_default.substring(current_default.length() - 8);
                    }
                    // For "time", "2020-01-02 12:30:45" has already been cut to "12:30:45". A
                    // ParseException is retried once with the seconds pattern. If that also fails,
                    // it escapes to the outer catch, which logs it and reports "failed", so no
                    // dialog is shown.
                    current_default_calendar.setTime(simpleDateFormat.parse(current_default));
                } catch (ParseException exception) {
                    //对于ParseException，可以尝试转换为秒显示格式进行转换
                    //获取秒显示格式的simpleDateFormat
                    simpleDateFormat = getSimpleDateFormatFromType(type, "1");
                    //需要重新根据秒显示格式定义的simpleDateFormat对当前传入的value参数时间进行格式解析。
                    current_default_calendar.setTime(simpleDateFormat.parse(current_default));
                }
            }

            // Calendar.MONTH is zero-based, hence the +1: a parsed March comes back as 2 and is
            // passed as 3. For type time the parsed Date has only clock fields, so year, month and
            // day come from SimpleDateFormat's epoch base rather than from today.
            int changeDefault_year = current_default_calendar.get(Calendar.YEAR);
            int changeDefault_month = current_default_calendar.get(Calendar.MONTH) + 1;
            int changeDefault_date = current_default_calendar.get(Calendar.DATE);

            // HOUR_OF_DAY gives the 0 to 23 hour, matching the HH in every pattern used here.
            final int changeDefault_hour = current_default_calendar.get(Calendar.HOUR_OF_DAY);
            final int changeDefault_minute = current_default_calendar.get(Calendar.MINUTE);
            final int changeDefault_second = current_default_calendar.get(Calendar.SECOND);

            // Created on the instance context, which show has already checked is an Activity.
            final ChangeBirthDialog dialog = new ChangeBirthDialog(mWXSDKInstance.getContext());
            dialog.setDate(changeDefault_year, changeDefault_month, changeDefault_date);
            dialog.setTime(changeDefault_hour, changeDefault_minute, changeDefault_second);

            // The range is applied only when both ends are non-empty, free of NaN and parseable;
            // optString returns an empty string for a missing index, so a one-item array is
            // ignored.
            if (range != null) {
                String range_begin_time = range.optString(0);
                String range_end_time = range.optString(1);
                if (!TextUtils.isEmpty(range_begin_time) && !TextUtils.isEmpty(range_end_time) && !range_begin_time.contains("NaN") && !range_end_time.contains("NaN") ) {
                    Calendar start_begin_calendar = Calendar.getInstance();
                    Calendar start_end_calendar = Calendar.getInstance();

                    //以range内的值为基准，重新获取SimpleDateFormat进行使用  进行数据的分别获取
                    //进行range内起始时间1内的值的获取
                    SimpleDateFormat range_sdf_res1 = getSimpleDateFormatFromType(type, getNewSecond(current_show_second, type, range_begin_time));
                    // Each end gets its own pattern from its own text, so one end may carry
                    // seconds and the other not. A ParseException retries with the seconds
                    // pattern, and a second failure sets this flag so that no range is set at all.
                    boolean err_1 = false;
                    try {
                        start_begin_calendar.setTime(range_sdf_res1.parse(range_begin_time));
                    } catch (ParseException exception1) {
                        try {
                            //因为range内的值的获取会遇到无秒值和有秒值都有可能传入的情况，因此
                            //这里再用带秒的格式解析一次
                            SimpleDateFormat no_second_range_sdf_res1 = getSimpleDateFormatFromType(type, "1");
                            start_begin_calendar.setTime(no_second_range_sdf_res1.parse(range_begin_time));
                        } catch (Exception e) {
                            err_1 = true;
                            QAPLogger.error(TAG, "showBottomSheetDialog: ", exception1);
                        }
                    }
                    SimpleDateFormat range_sdf_res2 = getSimpleDateFormatFromType(type, getNewSecond(current_show_second, type, range_end_time));
                    // Same parse-and-retry steps as the begin value, with its own error flag.
                    boolean err_2 = false;
                    try {
                        start_end_calendar.setTime(range_sdf_res2.parse(range_end_time));
                    } catch (ParseException exception1) {
                        try{
                            //因为range内的值的获取会遇到无秒值和有秒值都有可能传入的情况，因此
                            //这里再用带秒的格式解析一次
                            SimpleDateFormat no_second_range_sdf_res2 = getSimpleDateFormatFromType(type, "1");
                            start_end_calendar.setTime(no_second_range_sdf_res2.parse(range_end_time));
                        } catch (Exception e) {
                            err_2 = true;
                            QAPLogger.error(TAG, "showBottomSheetDialog: ", exception1);
                        }

                    }
                    // The ends are ordered before setDateRange, so a reversed pair still works:
                    // type time with ["18:00", "09:00"] yields setDateRange(09:00, 18:00). Equal
                    // ends take the else branch, which passes the same instant twice.
                    if (!err_1 && !err_2) {
                        if (start_begin_calendar.getTimeInMillis() < start_end_calendar.getTimeInMillis()){
                            dialog.setDateRange(start_begin_calendar, start_end_calendar);
                        } else {
                            dialog.setDateRange(start_end_calendar, start_begin_calendar);
                        }
                    }

                }
            }

            // dialog.show() comes after the date, time, range, type and title are set; the
            // outside-touch flag and both listeners are attached after it is shown.
            dialog.setPickerType(type);
            dialog.setPickerTitle(title);
            dialog.show();


            // maskClosable defaults to true, which lets a touch outside the dialog cancel it.
            if (maskClosable){
                dialog.setCanceledOnTouchOutside(true);
            } else {
                dialog.setCanceledOnTouchOutside(false);
            }


            // Picks are returned as text: type time gives HH:mm:ss, and every other type, date and
            // month included, gives the full yyyy-MM-dd HH:mm:ss form. A cancel sends a map with
            // result "cancel" and cancel "true" through selectCallback, not failureCallback.
            dialog.setOnBirthListener(new ChangeBirthDialog.OnBirthListener() {
                @Override
                public void onSelected(Calendar calendar) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if ("time".equals(type)){
                        formatter = new SimpleDateFormat("HH:mm:ss");
                    }
                    selectCallback.invoke(formatter.format(calendar.getTime()));
                }

                @Override
                public void onCancel() {
                    HashMap<String, Object> res = new HashMap<String, Object>(1);
                    res.put("result", "cancel");
                    res.put("cancel", "true");
                    selectCallback.invoke(res);
                }
            });
            // The back key is consumed for both its down and up events, but only ACTION_UP
            // dismisses and reports the cancel, so one press sends one cancel; other keys return
            // false and keep their default handling.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // 监听到返回按钮点击事件
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.dismiss();  //时间选择对话框消失
                            HashMap<String, Object> res = new HashMap<String, Object>(1);
                            res.put("result", "cancel");
                            res.put("cancel", "true");
                            selectCallback.invoke(res);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Carries no data and only confirms the dialog was shown; it is skipped if anything
            // above threw.
            successCallback.invoke(null);

        } catch (Exception e) {
            // Any failure while reading options or building the dialog is logged and reported
            // through failureCallback.
            QAPLogger.error(TAG, "showBottomSheetDialog: ", e);
            if (failureCallback != null) {
                HashMap<String, Object> res = new HashMap<String, Object>(1);
                res.put("result", "failed");
                failureCallback.invoke(res);
            }
        }

    }
}
