/*
 * Lets the user pick one reject reason and returns it to the calling screen. The reasons arrive as
 * a JSON array string in the launching intent, along with the currently selected reason id. They
 * are parsed into ReasonInfo objects and shown in a list where the selected one is checked. A tap
 * updates the check, sets RESULT_OK with the picked id and name under the same key constants, and
 * closes the screen.
 */
package com.sc.lazada.order.reverse.detail.reject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.order.detail.protocol.JsonPacelable;
import com.sc.lazada.order.detail.protocol.ReasonInfo;
import com.sc.lazada.order.widgets.RecycleViewDivider;

import java.util.List;

import org.json.JSONArray;

public class OrderRejectReasonListActivity extends AbsBaseActivity {

    public static final String TAG = "OrderDetailActivity";

    /**
     * The same keys are used both to read the launch intent and to write the result, so callers
     * read the picked id back under KEY_REASON_ID.
     */
    public static final String KEY_REASON_ID = "key_order_reject_reason_id";
    public static final String KEY_REASON_TEXT = "key_order_reject_reason_text";
    public static final String KEY_REASON_LIST = "key_order_reason_list";

    public OrderRejectReasonListAdapter adapter;
    public RecyclerView reasonListView;

    public final void initViews() {
        reasonListView = (RecyclerView) findViewById(R.id.order_main_list);
        reasonListView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        String reasonJson = intent.getStringExtra(KEY_REASON_LIST);

        // If the extra is missing or is not a valid JSON array, the exception is only printed and
        // the adapter receives a null list.
        List<ReasonInfo> reasonList = null;
        try {
            reasonList = JsonPacelable.Utils.fillDataList(new JSONArray(reasonJson), ReasonInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new OrderRejectReasonListAdapter(this, reasonList);
        String selectedReasonId = intent.getStringExtra(KEY_REASON_ID);
        // The selection is set before the adapter is attached, so the first bind already shows the
        // check on the previously chosen reason.
        adapter.setSelectedReasonId(selectedReasonId);
        reasonListView.setAdapter(adapter);
        reasonListView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                1,
                getResources().getColor(R.color.qn_bcbbc1)));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ReasonInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ReasonInfo reasonInfo, int position) {
                // Rows with no ReasonInfo are ignored, so nothing is returned and the screen stays
                // open.
                if (reasonInfo == null) {
                    return;
                }

                onReasonPicked(reasonInfo);
            }
        });
    }

    public final void onReasonPicked(ReasonInfo reasonInfo) {
        adapter.setSelectedReasonId(reasonInfo.reasonId);
        // Redraws the rows so the check moves to the picked reason before the screen closes.
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(KEY_REASON_ID, reasonInfo.reasonId);
        intent.putExtra(KEY_REASON_TEXT, reasonInfo.reasonName);
        // The caller receives both the id and the display name, so it can show the text without
        // looking the id up again.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_detail_reject_reason_list_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        UTTrackUtil.pageDisappear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.pageDisappear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes a fixed boolean flag into the saved state each time the state is saved.
        outState.putBoolean("pagefragment", true);
    }
}
