/*
 * Lists cancel reasons from the "reasons" array in the order_result_json extra, one row per reason
 * with thin dividers between rows and a tick on the row whose value matches the previously chosen
 * id. Tapping a row finishes with RESULT_OK and returns that reason's value and label. onCreate
 * sets the layout and views before readIntent, because loadReasons looks up the list container in
 * that layout.
 */
package com.sc.lazada.order.detail.rts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.w30.b;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.qui.component.titlebar.CoTitleBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取消原因列表
 */
public class OrderDetailCancelReasonListActivity extends AbsBaseActivity {

    public static final String TAG = "OrderDetailCancelActivity";

    /**
     * Extra keys under which the tapped reason's value and label are returned.
     */
    public static final String KEY_CANCEL_REASON_ID = "key_order_cancel_reason_id";
    public static final String KEY_CANCEL_REASON_TEXT = "key_order_cancel_reason_text";

    /**
     * Reason id preselected by the caller through cancel_seleted_reason_id. When it is null, no
     * row is ticked.
     */
    public String selectedReasonId;

    public View contentView;
    public CoTitleBar titleBar;

    /**
     * Raw validate result JSON that holds the reasons array; it is null when the caller sent no
     * such extra.
     */
    public String orderResultJson;

    /**
     * Initialize all views.
     */
    public final void initViews() {
        // Passes false, so no cancel action is added to the title bar.
        initTitleBar(false);
    }

    /**
     * Add a 1px height divider view for the reasons list , and other lists.
     *
     * @param linearLayout The linear layout that you need add divider.
     */
    public void addThinDivider(LinearLayout linearLayout) {
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.qn_dcdee2));
        // A height of 1 is in raw pixels, so the divider stays one pixel thin on any screen
        // density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        linearLayout.addView(divider, lp);
    }

    /**
     * Add a spacer view to split the cards that you added to the ScrollView.
     *
     * @param linearLayout The linear layout that you need add spacer.
     */
    public void addSpacer(LinearLayout linearLayout) {
        View divider = new View(this);
        // The spacer is 10 dp tall, converted to pixels for this screen, and uses the same color
        // as the thin divider.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(10));
        divider.setBackgroundColor(getResources().getColor(R.color.qn_dcdee2));
        linearLayout.addView(divider, lp);
    }

    /**
     * Initialize the titlebar and optionally add the cancel action.
     *
     * @param leftVisible Whether the cancel action view is added.
     */
    public void initTitleBar(boolean leftVisible) {
        this.titleBar = (CoTitleBar) this.findViewById(R.id.title_bar);

        if (leftVisible) {
            final TextAction titleBarAction = new TextAction(this.getString(R.string.lazada_global_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This cancel action finishes with RESULT_OK but no data intent, so the result
                    // carries no reason extras.
                    OrderDetailCancelReasonListActivity.this.setResult(RESULT_OK);
                    finish();
                }
            });
            this.titleBar.addRightAction(titleBarAction);
        }
    }

    public void showEmptyView(boolean isShow) {

    }

    /**
     * Read parameters from intent.
     */
    public void readIntent() {
        Intent intent = getIntent();
        orderResultJson = intent.getStringExtra("order_result_json");
        selectedReasonId = intent.getStringExtra("cancel_seleted_reason_id");

        // Reasons are loaded straight after the extras are read, because loadReasons depends on
        // orderResultJson.
        loadReasons();
    }

    public void loadReasons() {
        // Without result JSON the list stays empty and no error is shown.
        if (orderResultJson == null) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        try {
            JSONObject orderDetailData = new JSONObject(orderResultJson);
            final JSONArray reasons = orderDetailData.optJSONArray("reasons");
            // A missing reasons array, or an item that is not a JSON object, throws here or in the
            // loop and ends in the catch, which shows the failure toast. Rows added before the
            // throw stay on screen.
            int reasonSize = reasons.length();

            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.order_detail_rts_cancel_reason_list_container);

            for (int i = 0; i < reasonSize; i++) {
                final JSONObject reason = (JSONObject) reasons.get(i);
                final String label = reason.optString("label");
                final String value = reason.optString("value");

                final View reasonItemView = inflater.inflate(R.layout.lyt_order_reject_reason_list_content, linearLayout, false);
                linearLayout.addView(reasonItemView);
                TextView tvReason = (TextView) reasonItemView.findViewById(R.id.tv_reason);
                tvReason.setText(label);

                final View isSelected = reasonItemView.findViewById(R.id.img_select);

                // optString never returns null, so a null selectedReasonId simply matches no row.
                if (value.equals(selectedReasonId)) {
                    isSelected.setVisibility(View.VISIBLE);
                }

                // Each row's listener captures its own value and label, so a tap returns that
                // row's reason.
                reasonItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_CANCEL_REASON_ID, value);
                        intent.putExtra(KEY_CANCEL_REASON_TEXT, label);
                        OrderDetailCancelReasonListActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                // Add divider except the last one.
                if (reasonSize > 1 && i < reasonSize - 1) {
                    addThinDivider(linearLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onLoadDataError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_detail_cancel_reason_list);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        readIntent();
        UTTrackUtil.pageDisappear(this);
    }

    /**
     * The failure toast uses the application context from EnvironmentHelper rather than this
     * activity.
     */
    public void onLoadDataError() {
        showEmptyView(true);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.g, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_return_order_detail");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pagefragment", true);
    }


}
