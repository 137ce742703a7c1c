/*
 * A tappable label that opens a TimeChoosePopupWindow listing time ranges and shows the chosen
 * range's text. The constructor inflates the layout, then initView creates the popup, then
 * initData fills it. That order matters because initData reaches the popup through the setters. A
 * tap shows the popup under the view and marks the current label as chosen. Picking an item
 * updates the label and reports the position and model to the ChooseViewListener. A date-picker
 * path builds a yyyyMMdd timeStamp on the model.
 */
package com.sc.lazada.order.customreturn.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.global.seller.center.middleware.ui.view.TimeChoosePopupWindow;
import com.global.seller.center.middleware.ui.view.dto.ChooseViewListener;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.order.customreturn.adapter.CustomReturnTimeChooseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeChooseView extends LinearLayout implements View.OnClickListener {

    private TextView mChartChooseTimeTv;
    private TimeChoosePopupWindow window;
    private ChooseViewListener listener;
    /**
     * -999 marks "not computed yet"; the first tap replaces it with a value derived from the
     * measured widths.
     */
    private int offX = -999;

    public TimeChooseView(Context context) {
        this(context, null);
    }

    /**
     * Builds five options: all, today, yesterday, last 7 days and custom. Only the first is marked
     * choose, so "all" starts as the selection. The layout manager and the adapter, built around
     * the popup's own list view, are set before the data is handed over.
     */
    private void initData() {
        List<TimeChoosePopupWindow.ChartChooseModel> data = new ArrayList<>();
        TimeChoosePopupWindow.ChartChooseModel model = new TimeChoosePopupWindow.ChartChooseModel();
        model.chooseContent = getContext().getString(R.string.custom_return_choose_time_all);
        model.choose = true;
        model.timePeriod = TimePeriodEmun.TIME_ALL;

        TimeChoosePopupWindow.ChartChooseModel model1 = new TimeChoosePopupWindow.ChartChooseModel();
        model1.chooseContent = getContext().getString(R.string.custom_return_choose_time_today);
        model1.timePeriod = TimePeriodEmun.TIME_TODAY;

        TimeChoosePopupWindow.ChartChooseModel model2 = new TimeChoosePopupWindow.ChartChooseModel();
        model2.chooseContent = getContext().getString(R.string.custom_return_choose_time_yesterday);
        model2.timePeriod = TimePeriodEmun.TIME_YESTERDAY;

        TimeChoosePopupWindow.ChartChooseModel model3 = new TimeChoosePopupWindow.ChartChooseModel();
        model3.chooseContent = getContext().getString(R.string.custom_return_choose_time_last_7_day);
        model3.timePeriod = TimePeriodEmun.TIME_1W;

        TimeChoosePopupWindow.ChartChooseModel model4 = new TimeChoosePopupWindow.ChartChooseModel();
        model4.chooseContent = getContext().getString(R.string.custom_return_choose_time_custom);
        model4.timePeriod = TimePeriodEmun.TIME_CUSTOM;

        data.add(model);
        data.add(model1);
        data.add(model2);
        data.add(model3);
        data.add(model4);
        setChooseContentLayoutManager(new LinearLayoutManager(getContext()));
        setChooseItemAdapter(new CustomReturnTimeChooseAdapter(getListView()));
        setChooseData(data);
    }

    private void initView() {
        mChartChooseTimeTv = findViewById(R.id.choose_time_value);
        setOnClickListener(this);
        // The popup is created here and reused for every tap; WRAP_CONTENT lets its size follow
        // the list content.
        window = new TimeChoosePopupWindow(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * A null model is replaced by a fresh one set to TIME_CUSTOM, so the callback always receives
     * a non-null model. The picker opens on today's date.
     */
    private void showCustomDataChoose(int pos, TimeChoosePopupWindow.ChartChooseModel chartChooseModel) {
        if (chartChooseModel == null) {
            chartChooseModel = new TimeChoosePopupWindow.ChartChooseModel();
            chartChooseModel.timePeriod = TimePeriodEmun.TIME_CUSTOM;
        }
        final TimeChoosePopupWindow.ChartChooseModel chosenModel = chartChooseModel;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog gives a zero-based month, hence the +1. For zero-based month 2 and
            // day 7 this gives "03" and "07", so timeStamp is the year followed by 0307 and the
            // label shows year-03-07.
            String monthStr = (month + 1 >= 10 ? month + 1 + "" : "0" + (month + 1));
            String dayOfMonthStr = dayOfMonth >= 10 ? (dayOfMonth + "") : ("0" + dayOfMonth);
            chosenModel.timeStamp = year + monthStr + dayOfMonthStr;
            if (listener != null) {
                listener.doneChoose(pos, chosenModel);
            }
            mChartChooseTimeTv.setText(year + "-" + monthStr + "-" + dayOfMonthStr);

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // With anchor width 300 and popup width 200, offX is 100. The popup then starts 100px
        // right of the anchor's start, so both right edges line up. The value is cached after the
        // first tap.
        final int anchorWidth = getMeasuredWidth();
        final int popWidth = window.getContentViewWidth();
        // 默认x轴逐渐对齐策略
        if (-999 == offX) {
            offX = anchorWidth - popWidth;
        }
        window.showAsDropDown(this, offX, DisplayMetricsUtil.dpToPx(5), Gravity.START);
        // Passes the current label so the popup can highlight the matching entry.
        window.setChosenItem(mChartChooseTimeTv.getText().toString());
        // The item listener is set again on every tap. A null model is ignored; otherwise the
        // label shows the model's chooseContent before the listener is told.
        window.setOnItemClickListener((position, chartChooseModel) -> {
            if (chartChooseModel == null) {
                return;
            }
            mChartChooseTimeTv.setText(chartChooseModel.chooseContent);
            if (listener != null) {
                listener.doneChoose(position, chartChooseModel);
            }
        });
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout to this view, so initView can find
        // choose_time_value right away.
        LayoutInflater.from(context).inflate(R.layout.custom_return_choose_view, this);
        initView();
        initData();
    }

    /**
     * 获取锚点宽度
     */
    public int getAnchorWidth() {
        return getMeasuredWidth();
    }

    public RecyclerView getListView() {
        return window.getListView();
    }

    /**
     * 获取搜索项基于recyclerview 的pop宽度
     */
    public int getPopupWindowWidth() {
        return window.getContentViewWidth();
    }

    public void setChooseContentLayoutManager(RecyclerView.LayoutManager manager) {
        window.setListLayoutManager(manager);
    }

    public void setChooseData(List<TimeChoosePopupWindow.ChartChooseModel> data) {
        window.setData(data);
    }

    public void setChooseItemAdapter(TimeChoosePopupWindow.AbsChartChooseListAdapter adapter) {
        window.setCustomAdapter(adapter);
    }

    /**
     * 设置选择后回调
     */
    public void setChooseViewListener(ChooseViewListener listener) {
        this.listener = listener;
    }

    /**
     * Set before the first tap to override the computed alignment; passing -999 makes the next tap
     * compute it again.
     */
    public void setChooseViewOffX(int offX) {
        this.offX = offX;
    }

    public void setInitText(String content) {
        mChartChooseTimeTv.setText(content);
    }
}
