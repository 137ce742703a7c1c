/*
 * Displays the chosen reporting period and, on click, drops down a ChartTimeChooseWindow listing
 * Today, Yesterday and Custom. initData builds those three models and gives the window a layout
 * manager, adapter and list; onClick positions and shows the popup and wires its item clicks.
 * Today goes to the ChooseViewListener as is, Yesterday becomes a custom model carrying
 * yesterday's date, and Custom opens a date picker whose result is sent the same way.
 */
package com.global.seller.center.home.advisor.widget;

import static com.global.seller.center.home.advisor.data.TimePeriodEmun.TIME_CUSTOM;
import static com.global.seller.center.home.advisor.data.TimePeriodEmun.TIME_TODAY;
import static com.global.seller.center.home.advisor.data.TimePeriodEmun.TIME_YESTERDAY;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.widget.listener.ChooseViewListener;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RealtimeTimeChooseView extends LinearLayout implements View.OnClickListener {

    private TextView mChartChooseTimeTv;
    /**
     * Created in initView, which the constructor runs before initData because the setters below
     * dereference this window.
     */
    private ChartTimeChooseWindow window;

    public RealtimeTimeChooseView(Context context) {
        this(context, null);
    }

    public RealtimeTimeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeTimeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.layout_real_time_choose_time_view, this);
        initView();
        initData();
    }

    private void initData() {
        List<ChartTimeChooseWindow.ChartChooseModel> mChartChooseTimeList = new ArrayList<>();
        ChartTimeChooseWindow.ChartChooseModel itemModel = new ChartTimeChooseWindow.ChartChooseModel();
        itemModel.chooseContent = getContext().getString(HomeResources.StringRes2.advisor_realtime_time_today);
        // Today starts as the chosen entry; each time the popup opens, onClick passes the current
        // label text to setChosenItem.
        itemModel.choose = true;
        itemModel.timePeriod = TIME_TODAY;

        ChartTimeChooseWindow.ChartChooseModel itemModel2 = new ChartTimeChooseWindow.ChartChooseModel();
        itemModel2.chooseContent = getContext().getString(HomeResources.StringRes2.advisor_time_yesterday);
        itemModel2.timePeriod = TIME_YESTERDAY;

        ChartTimeChooseWindow.ChartChooseModel itemModel3 = new ChartTimeChooseWindow.ChartChooseModel();
        itemModel3.chooseContent = getContext().getString(HomeResources.StringRes2.advisor_time_custom);
        itemModel3.timePeriod = TIME_CUSTOM;

        mChartChooseTimeList.add(itemModel);
        mChartChooseTimeList.add(itemModel2);
        mChartChooseTimeList.add(itemModel3);

        // The adapter is built around the window's own RecyclerView, obtained through getListView.
        setChooseContentLayoutManager(new LinearLayoutManager(getContext()));
        setChooseItemAdapter(new RealTimeTimeChooseAdapter(getListView()));
        setChooseData(mChartChooseTimeList);
    }

    private void initView() {
        mChartChooseTimeTv = (TextView) findViewById(HomeResources.Id.real_time_choose_time_value);
        setOnClickListener(this);
        window = new ChartTimeChooseWindow(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * -999 marks the offset as not yet computed; onClick fills it on first use, and
     * setChooseViewOffX can preset it.
     */
    private int offX = -999;

    @Override
    public void onClick(View v) {
        int anchorWidth = getMeasuredWidth();
        int popupWidth = window.getContentViewWidth();
        if (-999 == offX) {
            // Shifting the popup right by the width difference lines its right edge up with this
            // view's, e.g. a 300 px anchor and a 200 px popup give offX 100. The value is kept, so
            // later size changes do not move the popup.
            offX = anchorWidth - popupWidth;
        }
        // The popup opens 5 dp below this view.
        window.showAsDropDown(this, offX, DisplayMetricsUtil.dpToPx(5), Gravity.START);
        window.setChosenItem(mChartChooseTimeTv.getText().toString());
        window.setOnItemClickListener((index, model) -> {
            if (model == null) return;
            // The label shows the option text at once; for Custom it is replaced by the date only
            // if one is picked.
            mChartChooseTimeTv.setText(model.chooseContent);
            if (model.timePeriod == TIME_CUSTOM) {
                showCustomDataChoose(index, model);
            } else if (model.timePeriod == TIME_YESTERDAY) {
                // Yesterday is sent as a one-day custom period, so the listener gets an explicit
                // date rather than the Yesterday period.
                ChartTimeChooseWindow.ChartChooseModel yesterdayModel = new ChartTimeChooseWindow.ChartChooseModel();
                yesterdayModel.timePeriod = TIME_CUSTOM;

                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls over month and year boundaries, so on the first of a month
                // this yields the last day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;//0-11
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Builds yyyyMMdd with zero padding: month 3 and day 7 become 03 and 07 after the
                // year.
                yesterdayModel.timeStamp = year + "" + (month < 10 ? (""+0) : "") + month + (day < 10 ? "" + 0 : "") + day;
                if (listener != null) listener.doneChoose(index, yesterdayModel);

            } else {
                if (listener != null) listener.doneChoose(index, model);
            }
        });

    }

    /**
     * A null model is replaced with a fresh Custom one, so the callback always has a model to
     * fill.
     */
    private void showCustomDataChoose(int index, ChartTimeChooseWindow.ChartChooseModel customModel) {
        if (customModel == null) {
            customModel = new ChartTimeChooseWindow.ChartChooseModel();
            customModel.timePeriod = TIME_CUSTOM;
        }
        Calendar calendar = Calendar.getInstance();
        ChartTimeChooseWindow.ChartChooseModel finalCustomModel = customModel;
        // The picker opens on today's date; cancelling it calls nothing, leaving the label on the
        // Custom text and the listener unnotified.
        DatePickerDialog dpd = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT,
                (DatePicker view, int year, int month, int dayOfMonth) -> {

                    // DatePicker months run from 0 to 11, so one is added before formatting; this
                    // changes only the lambda's local copy.
                    month = month + 1;//0-11

                    String monthStr = month < 10 ? (""+0) + month : "" + month;
                    String dayStr = dayOfMonth < 10 ? (""+0) + dayOfMonth : "" + dayOfMonth;
                    finalCustomModel.timeStamp = year + monthStr + dayStr;
                    // The listener receives the yyyyMMdd value before the label is switched to the
                    // dashed form yyyy-MM-dd.
                    if (listener != null) listener.doneChoose(index, finalCustomModel);

                    mChartChooseTimeTv.setText(year + "-" + monthStr + "-" + dayStr);
                }, calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));

        dpd.show();
    }

    /**
     * Measured width, which stays 0 until this view has been measured.
     */
    public int getAnchorWidth() {
        return getMeasuredWidth();
    }

    public RecyclerView getListView() {
        return window.getListView();
    }

    public int getPopupWindowWidth() {
        return window.getContentViewWidth();
    }

    public void setChooseContentLayoutManager(RecyclerView.LayoutManager layoutManager) {
        window.setListLayoutManager(layoutManager);
    }

    public void setChooseData(List<ChartTimeChooseWindow.ChartChooseModel> list) {
        window.setData(list);
    }

    public void setChooseItemAdapter(ChartTimeChooseWindow.AbsChartChooseListAdapter adapter) {
        window.setCustomAdapter(adapter);
    }

    private ChooseViewListener listener;

    public void setChooseViewListener(ChooseViewListener listener) {
        this.listener = listener;
    }

    public void setChooseViewOffX(int offX) {
        this.offX = offX;
    }

    public void setInitText(String todayStr) {
        mChartChooseTimeTv.setText(todayStr);
    }
}
