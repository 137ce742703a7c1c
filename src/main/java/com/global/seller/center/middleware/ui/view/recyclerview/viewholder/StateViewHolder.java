/*
 * Inflates one layout that holds both an error panel and an empty-data panel, and on each bind
 * shows exactly one of them based on the item's error flag. Taps on the retry button and on the
 * empty-data button go to an optional listener that is fixed at construction.
 */
package com.global.seller.center.middleware.ui.view.recyclerview.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.sc.lazada.R;

/**
 * Description : 设置错误布局和空Layout
 */
@SuppressWarnings({"unused"})
public class StateViewHolder extends BaseViewHolder<com.microsoft.clarity.cm.StateItem> {
    public final View errorView;
    public final Button retryButton;
    public final TextView hintText;
    public final Button noDataButton;

    public final View noDataView;

    public StateViewHolder(@NonNull ViewGroup parent, @Nullable final OnEmptyClickListener listener) {
        // Keeps the height of the inflated layout.
        this(parent, false, listener);
    }

    // When fillScreenHeight is true, the item height from the inflated layout is replaced by
    // MATCH_PARENT.
    public StateViewHolder(@NonNull ViewGroup parent, boolean fillScreenHeight, @Nullable final OnEmptyClickListener listener) {
        super(parent, R.layout.state_no_data);
        if (fillScreenHeight) {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        errorView = itemView.findViewById(R.id.response_error_view);
        // The hint text and retry button are looked up inside the error panel, and the empty-data
        // button inside the empty panel, so each lookup finds the view in its own panel even if
        // the id appears elsewhere in the item.
        hintText = errorView.findViewById(R.id.status_hint_content);
        retryButton = errorView.findViewById(R.id.error_retry_view);

        noDataView = itemView.findViewById(R.id.no_data_view);
        noDataButton = noDataView.findViewById(R.id.no_data_btn);

        // Both panels start hidden, and nothing shows until bindItem picks one.
        errorView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is forwarded only when a listener exists and hasValidPosition() returns
                // true; otherwise it is dropped.
                if (listener != null && hasValidPosition()) {
                    listener.onRetryLoad();
                }
            }
        });


        noDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && hasValidPosition()) {
                    listener.onNoDataClicked();
                }
            }
        });
    }

    // Exactly one panel is visible after binding. item.error true shows the error view with its
    // retry button; false shows the empty view.
    @Override
    public void bindItem(RecyclerView.Adapter<?> adapter, com.microsoft.clarity.cm.StateItem item, int position) {
        if (item.error) {
            errorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    // onRetryLoad comes from the error panel's retry button, and onNoDataClicked from the empty
    // panel's button.
    public interface OnEmptyClickListener {
        void onRetryLoad();

        void onNoDataClicked();
    }
}
