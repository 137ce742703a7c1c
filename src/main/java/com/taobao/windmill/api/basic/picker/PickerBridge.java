/*
 * Exposes picker dialogs to JavaScript: a single-choice list, date, time and date-time pickers,
 * and a city chooser. Every option is read from the call's parameter map through getValue, where a
 * missing key falls back to a default. Date calls are routed by format to DatePickerImp, and the
 * date-time format chains DateRangeListener into DateClampListener. chooseCity keeps its
 * JSInvokeContext in pendingContext, starts the CityList activity with request code 4999, and
 * answers once a result reaches handleCityResult, either through a local broadcast or through a
 * direct call.
 */
package com.taobao.windmill.api.basic.picker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.taobao.windmill.api.basic.picker.city.CityList;
import com.taobao.windmill.api.basic.picker.city.CityModel;
import com.taobao.windmill.api.basic.utils.ColorUtils;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PickerBridge extends JSBridge {

    /**
     * Sent under the "error" key whenever a picker is cancelled or cannot produce a result.
     */
    private static final int ERROR_CODE = 11;

    private static final String DATA_KEY = "data";
    private static final String VALUE_KEY = "value";
    private static final String INDEX_KEY = "index";
    private static final String TITLE_KEY = "title";
    private static final String MAX_KEY = "max";
    private static final String MIN_KEY = "min";
    private static final String ITEMS_KEY = "items";
    private static final String FORMAT_KEY = "format";
    private static final String TITLE_COLOR_KEY = "titleColor";
    private static final String CANCEL_TITLE_COLOR_KEY = "cancelTitleColor";
    private static final String CONFIRM_TITLE_KEY = "confirmTitle";
    private static final String CANCEL_TITLE_KEY = "cancelTitle";
    private static final String CONFIRM_TITLE_COLOR_KEY = "confirmTitleColor";

    private static final String TITLE_BACKGROUND_COLOR_KEY = "titleBackgroundColor";
    private static final String TEXT_COLOR_KEY = "textColor";
    private static final String SELECTION_COLOR_KEY = "selectionColor";

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * A format equal to this text, or equal to TIME_FORMAT, switches showDatePicker to another
     * flow. The match is exact, so "yyyy-MM-dd  HH:mm" with an extra space falls through to the
     * plain date picker.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private static final String ERROR_KEY ="error";

    /**
     * Holds one slot for the chooseCity call that is waiting for an answer. A second chooseCity
     * replaces the first before it is answered. handleCityResult clears the slot after each
     * answer, so a repeated delivery finds it null and does nothing.
     */
    private JSInvokeContext pendingContext = null;

    /**
     * A missing key returns def without parsing. Any other value is turned into a string and given
     * to ColorUtils.parseColor together with def.
     */
    private int getColor(Map<String, Object> colorMap, String key, int def) {
        Object value = getValue(colorMap, key, null);
        if (value == null) {
            return def;
        }
        return ColorUtils.parseColor(value.toString(), def);
    }

    /**
     * The cast is unchecked, so a value of the wrong type is not caught here. The
     * ClassCastException appears where the caller assigns or unboxes the result, for example an
     * index sent as a string into the AtomicInteger constructor.
     */
    private static <R> R getValue(Map<String, Object> kvs, String key, R def) {
        Object value = kvs.get(key);
        if (value == null) {
            return def;
        }
        return (R)value;
    }

    /**
     * Returns null when no title is given, and setCustomTitle(null) then leaves the dialog with no
     * custom title. The 12dp padding is scaled by screen density, so density 2.0 gives 24 px on
     * each side.
     */
    private TextView createTitleView(Context context, Map<String, Object> dialogParams) {
        String title = getValue(dialogParams, TITLE_KEY, null);
        if (title == null) {
            return null;
        }
        TextView titleView = new TextView(context);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.getPaint().setFakeBoldText(true);
        int titleBackgroundColor = getColor(dialogParams, TITLE_BACKGROUND_COLOR_KEY, Color.TRANSPARENT);
        titleView.setBackgroundColor(titleBackgroundColor);
        int titleColor = getColor(dialogParams, TITLE_COLOR_KEY, Color.BLACK);
        titleView.setTextColor(titleColor);

        titleView.setText(title);
        return titleView;
    }

    /**
     * Missing value, max, min and format all default to "". Only the exact time format skips the
     * date picker, and that branch drops max and min. Every other format, including "", opens the
     * date picker.
     */
    private void showDatePicker(final Map<String, Object> dialogParams, final JSInvokeContext context) {
        String value = getValue(dialogParams, VALUE_KEY, "");
        String max = getValue(dialogParams, MAX_KEY, "");
        String min = getValue(dialogParams, MIN_KEY, "");
        String format = getValue(dialogParams, FORMAT_KEY, "");

        if(TextUtils.equals(format,TIME_FORMAT)){
            DatePickerImp.showTimePicker(context.getContext(), value, format, new DatePickerImp.OnPickListener() {
                @Override
                public void onPick(boolean success, @Nullable String date) {
                    Map<String, Object> result = new ArrayMap<String, Object>();
                    if (success) {
                        result.put(DATA_KEY, date);
                        context.success(result);
                    } else {
                        result.put(ERROR_KEY, ERROR_CODE);
                        context.failed(result);
                    }
                }
            }, dialogParams);

        }else if(TextUtils.equals(format,DATE_TIME_FORMAT)){
            // The date picker still gets max and min here. DateClampListener then checks the
            // bounds again after the time is added, because a time on a boundary day can still
            // fall outside them.
            DatePickerImp.showDatePicker(context.getContext(), value, max, min, format, new DateRangeListener(this,context,value,format,min,max,dialogParams), dialogParams);

        }else{
            DatePickerImp.showDatePicker(context.getContext(), value, max, min, format, new DatePickerImp.OnPickListener() {
                @Override
                public void onPick(boolean success, @Nullable String date) {
                    Map<String, Object> result = new ArrayMap<String, Object>();
                    if (success) {
                        result.put(DATA_KEY, date);
                        context.success(result);
                    } else {
                        result.put(ERROR_KEY, ERROR_CODE);
                        context.failed(result);
                    }
                }
            }, dialogParams);
        }
    }

    /**
     * Always opens the time picker, whatever the format, and applies no max or min.
     */
    @Deprecated
    private void showLegacyDatePicker(final Map<String, Object> dialogParams, final JSInvokeContext context) {
        final String value = getValue(dialogParams, VALUE_KEY, "");
        final String format = getValue(dialogParams, FORMAT_KEY, "");
        DatePickerImp.showTimePicker(context.getContext(), value, format, new DatePickerImp.OnPickListener() {
            @Override
            public void onPick(boolean success, @Nullable String date) {
                Map<String, Object> result = new ArrayMap<String, Object>();
                if (success) {
                    result.put(DATA_KEY, date);
                    context.success(result);
                } else {
                    result.put(ERROR_KEY, ERROR_CODE);
                    context.failed(result);
                }
            }
        },dialogParams);
    }

    /**
     * The AtomicInteger selected is shared by the adapter, the item click listener and the OK
     * button, so each sees the latest pick. The start index comes from "index" and defaults to 0.
     * OK returns that index as a number, not the item text.
     */
    private void showSingleChoiceDialog(final JSInvokeContext context, List<String> items,
                                        final Map<String, Object> dialogParams) {
        Context cxt = context.getContext();
        final AtomicInteger selected = new AtomicInteger(getValue(dialogParams, INDEX_KEY, 0));
        // Transparent means "leave the default", so a caller cannot request fully transparent
        // text. A transparent selectionColor leaves the checked row with no highlight.
        int textColor = getColor(dialogParams, TEXT_COLOR_KEY, Color.TRANSPARENT);
        final int selectionColor = getColor(dialogParams, SELECTION_COLOR_KEY, Color.TRANSPARENT);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                cxt, android.R.layout.simple_list_item_single_choice, items
        ) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @Nullable ViewGroup parent) {
                // Rows are recycled, so every bind sets the check mark and background again from
                // selected instead of trusting the recycled view's earlier state.
                View view = super.getView(position, convertView, parent);
                if (view != null && view instanceof Checkable) {
                    boolean isSelected = position == selected.get();
                    ((Checkable) view).setChecked(isSelected);
                    if (isSelected) {
                        view.setBackgroundColor(selectionColor);
                    } else {
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (view instanceof TextView && textColor != Color.TRANSPARENT) {
                    ((TextView) view).setTextColor(textColor);
                }
                return view;
            }
        };
        // No item listener is passed to setAdapter. The list's own OnItemClickListener is set
        // below, so a tap only moves the selection and does not close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(cxt)
                .setAdapter(adapter, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> result = new ArrayMap<String, Object>();
                        result.put(DATA_KEY, selected.get());
                        context.success(result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> result = new ArrayMap<String, Object>();
                        result.put(ERROR_KEY, ERROR_CODE);
                        context.failed(result);
                    }
                })
                .setCustomTitle(createTitleView(cxt, dialogParams))
                .create();

        // Dialog.create() exists only from API 21. It runs the dialog's onCreate before the list
        // listener is attached and before show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected.set(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Posted to the decor view so it runs after dialog.show() below, once the buttons exist.
        // Custom text and colour only replace the defaults when given. setAllCaps(false) is
        // applied to the OK button alone.
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (positiveButton != null) {
                    String text = (String) lookupValue(dialogParams, CONFIRM_TITLE_KEY, null);
                    int color = lookupColor(PickerBridge.this, dialogParams, CONFIRM_TITLE_COLOR_KEY, Color.TRANSPARENT);
                    if (text != null) {
                        positiveButton.setText(text);
                        positiveButton.setAllCaps(false);
                    }
                    if (color != Color.TRANSPARENT) {
                        positiveButton.setTextColor(color);
                        positiveButton.setAllCaps(false);
                    }
                }
                if (negativeButton != null) {
                    String text = (String) lookupValue(dialogParams, CANCEL_TITLE_KEY, null);
                    int color = lookupColor(PickerBridge.this, dialogParams, CANCEL_TITLE_COLOR_KEY, Color.TRANSPARENT);
                    if (text != null) {
                        negativeButton.setText(text);
                    }
                    if (color != Color.TRANSPARENT) {
                        negativeButton.setTextColor(color);
                    }
                }
            }
        });


        dialog.show();
    }

    /**
     * Each element goes through String.valueOf, so 3 becomes "3" and a null element becomes
     * "null".
     */
    private List<String> toStringList(List list) {
        List<String> mStringList = new ArrayList<>(list.size());
        for (Object obj : list) {
            mStringList.add(String.valueOf(obj));
        }
        return mStringList;
    }

    /**
     * Either cities or hotCities must be present, and any list that is present must be a List.
     * Otherwise the call fails with PARAM_ERR. A non-Activity context cannot start an activity for
     * result, so it fails with NOT_SUPPORTED.
     */
    @JSBridgeMethod
    public void chooseCity(final Map<String, Object> map, final JSInvokeContext context) {
        // Set only once validation passes and the city screen is started.
        if(map.get("cities") == null && map.get("hotCities") == null){
            context.failed(Status.PARAM_ERR);
            return;
        }
        if(map.get("cities") != null && !(map.get("cities") instanceof List)){
            context.failed(Status.PARAM_ERR);
            return;
        }
        if(map.get("hotCities") != null && !(map.get("hotCities") instanceof List)){
            context.failed(Status.PARAM_ERR);
            return;
        }

        if (context.getContext() instanceof Activity) {
            pendingContext = context;
            Intent intent = new Intent(context.getContext(), CityList.class);
            // The whole parameter map is passed to CityList as a single JSON string extra.
            intent.putExtra("params",JSON.toJSONString(map));
            ((Activity) context.getContext()).startActivityForResult(intent, 4999);

            // The broadcast carries requestCode and resultCode as int extras, which default to 0,
            // and handleCityResult is called with them. The receiver removes itself once a 4999
            // result arrives or nothing is pending; broadcasts with other codes leave it
            // registered.
            LocalBroadcastManager.getInstance(context.getContext()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent1) {
                    int requestCode = intent1.getIntExtra("requestCode", 0);
                    int resultCode = intent1.getIntExtra("resultCode", 0);
                    handleCityResult(requestCode, resultCode, intent1);
                    if (4999 == requestCode || pendingContext == null) {
                        LocalBroadcastManager.getInstance(context.getContext()).unregisterReceiver(this);
                    }
                }
            }, new IntentFilter("com.taobao.windmill.api.taobao.chooseCity.Broadcast"));
        } else {
            context.failed(Status.NOT_SUPPORTED);
        }
    }

    /**
     * Returns early when nothing is pending, and ignores any request code other than 4999.
     * RESULT_OK with a CityModel answers with cityCode and cityName. Longitude and latitude are
     * added only when both are non-null and longitude is not "{}". RESULT_OK without a model fails
     * with error 11. Any other result code fails with a fixed message string.
     */
    public void handleCityResult(int requestCode, int resultCode, Intent data) {
        if(pendingContext == null){
            return;
        }
        if (requestCode == 4999) {
            if (resultCode == Activity.RESULT_OK) {
                CityModel cityModel = (CityModel) data.getExtras().get("city_info");
                if (cityModel != null) {
                    HashMap resultData = new HashMap();
                    resultData.put("cityCode", cityModel.getCityId());
                    resultData.put("cityName", cityModel.getCityName());
                    if (cityModel.getLatitude() != null && cityModel.getLongitude() != null && !cityModel.getLongitude().equals("{}")) {
                        resultData.put("longitude", cityModel.getLongitude());
                        resultData.put("latitude", cityModel.getLatitude());
                    }
                    pendingContext.success(resultData);
                } else {
                    Map<String, Object> result = new ArrayMap<String, Object>();
                    result.put(ERROR_KEY, ERROR_CODE);
                    pendingContext.failed(result);
                }
                // Cleared on every 4999 path, so a result delivered both as a broadcast and as a
                // direct call is answered only once.
                pendingContext = null;
            } else {
                pendingContext.failed("取消选择");
                pendingContext = null;
            }
        }
    }


    @JSBridgeMethod
    public void pickOption(Map<String, Object> dialogParams, JSInvokeContext context) {
        // A missing "items" key gives an empty list, and the dialog still opens with no rows. This
        // conversion runs before the try block, so only errors from building or showing the dialog
        // become error 11.
        final List<String> items = toStringList(getValue(dialogParams, ITEMS_KEY, new ArrayList<>()));
        try {
            showSingleChoiceDialog(context, items, dialogParams);
        }catch (Throwable throwable){
            throwable.printStackTrace();
            Map<String, Object> result = new ArrayMap<String, Object>();
            result.put(ERROR_KEY, ERROR_CODE);
            context.failed(result);
        }
    }

    @JSBridgeMethod
    public void pickDate(Map<String, Object> dialogParams, JSInvokeContext context) {
        showDatePicker(dialogParams, context);
    }

    @JSBridgeMethod
    @Deprecated
    public void pickDateLegacy(Map<String, Object> dialogParams, JSInvokeContext context) {
        showLegacyDatePicker(dialogParams, context);
    }

    /**
     * A static entry point for callers outside this class. It needs a bridge instance because
     * getColor is an instance method.
     */
    public static int lookupColor(PickerBridge bridge, Map<String, Object> kvs, String key, int defaultValue) {
        return bridge.getColor(kvs, key, defaultValue);
    }

    public static Object lookupValue(Map<String, Object> kvs, String key, Object defaultValue) {
        return getValue(kvs,key,defaultValue);
    }

    /**
     * Lets code outside this class see whether a chooseCity call is still waiting for an answer.
     */
    public static JSInvokeContext getPendingContext(PickerBridge thiz) {
        return thiz.pendingContext;
    }
}
