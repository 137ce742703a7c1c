/*
 * Specializes the bottom list dialog to plain strings. Each row is a centered TextView built in
 * code, and a divider drawable separates the rows when the resource resolves. Clicks still go
 * through the base adapter: rows are tagged with their position and use the adapter as click
 * listener.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.xpopup.widget.SmartDivider;

public class BottomStringAlertDialog extends BottomAlertDialog<String> {

    public BottomStringAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public StringItemAdapter createAdapter() {
        return new StringItemAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.global_divider_item);
        // With no drawable the method returns null, and the base dialog then adds no divider.
        if (drawable == null) {
            return null;
        }
        SmartDivider decoration = new SmartDivider(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(drawable);
        return decoration;
    }

    public static class StringItemAdapter extends BottomAlertDialog.ItemAdapter<StringItemAdapter.StringViewHolder, String> {
        @Override
        public int getItemLayoutId() {
            return 0;
        }

        @Override
        public StringViewHolder createViewHolder(@NonNull View itemView) {
            return null;
        }

        @NonNull
        @Override
        public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView itemView = new TextView(context);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            itemView.setTextColor(context.getResources().getColor(R.color.color_text_black));
            // 12 dp is converted to pixels with the display density; for example, density 2 gives
            // 24 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setGravity(Gravity.CENTER);
            // The id lets StringViewHolder find the title with findViewById, which also matches
            // the view it is called on.
            itemView.setId(R.id.tv_title);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Needed because this override replaces the base onCreateViewHolder, which is where
            // the click listener would otherwise be registered.
            itemView.setOnClickListener(this);
            return new StringViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
            // The base call sets the position tag that click handling reads.
            super.onBindViewHolder(holder, position);
            StringViewHolder.getTitleView(holder).setText(items.get(position));
        }

        public static class StringViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;

            public StringViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
            }

            public static TextView getTitleView(StringViewHolder holder) {
                return holder.titleView;
            }
        }
    }
}
