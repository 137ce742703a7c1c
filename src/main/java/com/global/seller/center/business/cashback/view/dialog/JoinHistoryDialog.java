/*
 * Shows a bottom-sheet dialog that lists the join history of one campaign. The first history entry
 * supplies the campaign title. The list is shown in a RecyclerView whose items begin with one
 * extra entry, followed by every history in the order given. An item decoration gets two colours
 * and two dp sizes to draw with.
 */
package com.global.seller.center.business.cashback.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.databinding.CashbackDialogJoinHistoryBinding;
import com.global.seller.center.business.cashback.view.adapter.HistoryAdapter;
import com.global.seller.center.business.cashback.view.itemdecoration.JoinHistoryItemDecoration;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.re.c;

import java.util.List;

public class JoinHistoryDialog extends ViewBindingBottomSheetDialog<CashbackDialogJoinHistoryBinding> {
    /**
     * Must hold at least one entry, because onCreate reads get(0). ProgramFragment opens this
     * dialog only after checking that the list is non-empty.
     */
    public final List<History> histories;

    public JoinHistoryDialog(@NonNull Context context, List<History> histories) {
        super(context);
        this.histories = histories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(CashbackDialogJoinHistoryBinding.inflate(getLayoutInflater()));
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the first entry's campaignName is shown, even if later entries carry other names.
        binding.campaignText.setText(histories.get(0).campaignName);
        Context context = getContext();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemArray array = new ItemArray();
        // This entry takes adapter position 0, so history i is at position i + 1.
        array.add(new c(0));
        array.addAll(histories);
        binding.recyclerView.setAdapter(new HistoryAdapter(array));
        // The 1 dp and 4 dp sizes are converted to pixels for the device density before the
        // decoration receives them.
        binding.recyclerView.addItemDecoration(
            new JoinHistoryItemDecoration(
                ContextCompat.getColor(context, R.color.black_a10),
                ContextCompat.getColor(context, R.color.oblaren_window_gray_background),
                DimensionUtil.dpToPx(context, 1),
                DimensionUtil.dpToPx(context, 4)
            )
        );
    }
}
