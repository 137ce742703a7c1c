/*
 * Shows the currently chosen time text and, when tapped, opens a ChartTimeChooseWindow popup below
 * itself to pick another option. The setup methods pass the data, the adapter and the layout
 * manager to the popup created in initView. A tap first notifies the ChooseViewListener, then
 * shows the popup and marks the item whose text matches the displayed text. Choosing an item
 * writes its chooseContent into the text view and reports the position and model through
 * doneChoose.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.listener.ChooseViewListener;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class ChartChooseView extends LinearLayout implements View.OnClickListener {

    private TextView mChartChooseTimeTv;
    private ChartTimeChooseWindow window;
    /**
     * -999 means no offset has been set; the first tap replaces it with a computed value.
     */
    private int offX = -999;

    private ChooseViewListener listener;

    public ChartChooseView(Context context) {
        this(context, null);
    }

    public ChartChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.view_chart_time_choose, this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mChartChooseTimeTv = findViewById(HomeResources.Id.chart_time_choose_time);
        setOnClickListener(this);

        window = new ChartTimeChooseWindow(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Any value other than -999 is used as given; passing -999 brings back the automatic
     * right-edge alignment.
     */
    public void setChooseViewOffX(int offX) {
        this.offX = offX;
    }

    public void setInitText(String chooseText) {
        mChartChooseTimeTv.setText(chooseText);
    }

    public void setChooseViewListener(ChooseViewListener listener) {
        this.listener = listener;
    }

    public void setChooseData(List<ChartTimeChooseWindow.ChartChooseModel> chooseData) {
        window.setData(chooseData);
    }

    public void setChooseItemAdapter(ChartTimeChooseWindow.AbsChartChooseListAdapter adapter) {
        window.setCustomAdapter(adapter);
    }

    public void setChooseContentLayoutManager(RecyclerView.LayoutManager lm) {
        window.setListLayoutManager(lm);
    }

    public RecyclerView getListView() {
        return window.getListView();
    }

    /**
     * This is the measured width, which is 0 before the view has been measured.
     */
    public int getAnchorWidth() {
        return this.getMeasuredWidth();
    }

    public int getPopupWindowWidth() {
        return window.getContentViewWidth();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onChooseViewClick(v);
        }

        int anchorWidth = getMeasuredWidth();
        int windowWidth = window.getContentViewWidth();
        // With an anchor 200 px wide and a popup 300 px wide, offX becomes -100, so the right
        // edges line up under START gravity. The value is computed once and kept, even if the
        // sizes change later.
        if (-999 == offX) {
            offX = anchorWidth - windowWidth;
        }

        // Opens 5 dp below the anchor.
        window.showAsDropDown(this, offX, DisplayMetricsUtil.dpToPx(5), Gravity.START);
        // Marks the chosen entry by matching it against the text currently shown.
        window.setChosenItem(mChartChooseTimeTv.getText().toString());
        // The item listener is set again on every tap; a null model changes nothing.
        window.setOnItemClickListener((position, model) -> {
            if (model == null) {
                return;
            }
            mChartChooseTimeTv.setText(model.chooseContent);
            if (listener != null) {
                listener.doneChoose(position, model);
            }
        });
    }
}
