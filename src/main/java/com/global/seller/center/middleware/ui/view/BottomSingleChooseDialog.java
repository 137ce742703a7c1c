/*
 * A Material bottom sheet showing a closable vertical list of BottomSheetSingleChooseData rows.
 * The constructor inflates the layout and wires the views before setting the layout as content.
 * Callers then fill the list through setItems, which passes the data to the adapter. Row clicks
 * from the adapter are routed back to this dialog's clickItem, and the close icon dismisses the
 * sheet.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.view.widget.adapter.BottomSingleChooseListAdapter;
import com.global.seller.center.middleware.ui.view.widget.dto.BottomSheetSingleChooseData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sc.lazada.R;

import java.util.List;

public class BottomSingleChooseDialog extends BottomSheetDialog implements AbsListAdapter.OnClickItemListener<BottomSheetSingleChooseData> {

    public ImageView closeButton;

    public RecyclerView recyclerView;

    public BottomSingleChooseListAdapter adapter;

    public BottomSingleChooseDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_single_choose, null);
        initViews(view);
        setContentView(view);
        // The design_bottom_sheet container exists only after setContentView, so this line must
        // follow it. Clearing the container's color lets the inflated layout's own background show
        // instead of the sheet's.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Creates the adapter and registers this dialog as its item-click listener. The constructor
     * calls this before setContentView, so the adapter exists by the time setItems can be called.
     */
    public final void initViews(View view) {
        closeButton = view.findViewById(R.id.bottom_single_choose_close);
        recyclerView = view.findViewById(R.id.bottom_single_choose_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BottomSingleChooseListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void clickItem(int position, BottomSheetSingleChooseData bottomSheetSingleData) {

    }

    /**
     * Hands the list to the adapter. How rows are replaced and redrawn depends on
     * BottomSingleChooseListAdapter.setData.
     */
    public void setItems(List<BottomSheetSingleChooseData> data) {
        adapter.setData(data);
    }
}
