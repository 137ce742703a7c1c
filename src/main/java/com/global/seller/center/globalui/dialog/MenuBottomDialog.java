/*
 * Bottom sheet dialog that lists items in a vertical RecyclerView and reports taps to an optional
 * listener. Rows show a CharSequence item as text, a Menu item by its name and color, and anything
 * else by toString(). A tap goes from the view holder to the adapter's listener, which is a bridge
 * built in onCreate; the bridge replaces the null dialog argument with this dialog and forwards to
 * onMenuSelectedListener. Since the bridge reads that field at tap time, the listener can be set
 * or replaced after the dialog is created.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;

import java.util.List;

public class MenuBottomDialog<T> extends BaseBottomSheetDialog {

    /**
     * Handed to the adapter by reference, so changes to the list show only after the adapter is
     * notified.
     */
    public final List<T> menuItems;
    @Nullable
    public OnMenuSelectedListener<T> onMenuSelectedListener;

    public MenuBottomDialog(@NonNull Context context, List<T> menuItems) {
        super(context);
        this.menuItems = menuItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.globalui_dialog_menu_bottom);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The bridge looks up onMenuSelectedListener on every tap rather than capturing it once.
        recyclerView.setAdapter(new MenuAdapter<>(menuItems, new OnMenuSelectedListener<T>() {
            @Override
            public void onMenuSelected(MenuBottomDialog<T> dialog, T menu, int position) {
                if (onMenuSelectedListener != null) {
                    // The holder always passes null for the dialog; the bridge substitutes this
                    // instance.
                    onMenuSelectedListener.onMenuSelected(MenuBottomDialog.this, menu, position);
                }
            }
        }));
    }

    public static class MenuAdapter<T> extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder<T>> {

        public final List<T> items;
        public final OnMenuSelectedListener<T> listener;

        public MenuAdapter(List<T> items, OnMenuSelectedListener<T> listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public MenuViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.globalui_item_bottom_dialog_menu, parent, false);
            return new MenuViewHolder<>(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder<T> holder, int position) {
            T menu = items.get(position);
            holder.item = menu;
            // CharSequence is tested first, so an item that is also a Menu is shown as plain text.
            if (menu instanceof CharSequence) {
                holder.textView.setText((CharSequence) menu);
            } else if ((menu instanceof Menu)) {
                holder.textView.setText(((Menu) menu).getName());
                ColorStateList color = ((Menu) menu).getColor();
                // Menu rows always set a text color because holders are recycled; a null color
                // falls back to the major text color resource.
                if (color != null) {
                    holder.textView.setTextColor(color);
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.oblaren_major_text_color));
                }
            } else {
                // Items must not be null, since neither type check matches null and toString()
                // would then throw.
                holder.textView.setText(menu.toString());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class MenuViewHolder<T> extends RecyclerView.ViewHolder {

            public T item;
            public AppCompatTextView textView;

            public MenuViewHolder(@NonNull View itemView, final OnMenuSelectedListener<T> listener) {
                super(itemView);
                // The row layout's root view must be an AppCompatTextView, or this cast throws.
                textView = (AppCompatTextView) itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // Ignores taps while the row has no adapter position, such as during
                        // removal, or before any item is bound.
                        if (position != RecyclerView.NO_POSITION && item != null) {
                            listener.onMenuSelected(null, item, position);
                        }
                    }
                });
            }
        }

    }

    /**
     * Null stops selection callbacks; the adapter keeps working.
     */
    public void setOnMenuSelectedListener(@Nullable OnMenuSelectedListener<T> listener) {
        this.onMenuSelectedListener = listener;
    }

    public interface OnMenuSelectedListener<T> {

        void onMenuSelected(MenuBottomDialog<T> dialog, T menu, int position);
    }

    /**
     * Lets an item supply its own label and an optional text color, where null means the default
     * color.
     */
    public interface Menu {
        CharSequence getName();
        ColorStateList getColor();
    }


}
