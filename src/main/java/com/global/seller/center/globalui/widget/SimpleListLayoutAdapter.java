package com.global.seller.center.globalui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items in a ListLayout, one item layout each: a TextView root gets the item's
 * text; otherwise the layout's first two TextViews get its key and value (a KeyValueProvider) or
 * its name.
 */
public class SimpleListLayoutAdapter<T> extends ListLayout.ListAdapter2<SimpleListLayoutAdapter.Holder> {
    public final List<T> data = new ArrayList<>();
    public final int layoutRes;

    public SimpleListLayoutAdapter(List<T> data, int layoutRes) {
        this.layoutRes = layoutRes;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = data.get(position);
        CharSequence key = item instanceof KeyValueProvider ? ((KeyValueProvider) item).getKey()
                : item instanceof NameProvider ? ((NameProvider) item).getName() : String.valueOf(item);
        CharSequence value = item instanceof KeyValueProvider ? ((KeyValueProvider) item).getValue() : null;
        List<TextView> texts = new ArrayList<>();
        collectTexts(holder.itemView, texts);
        if (texts.size() == 1 && value != null) {
            texts.get(0).setText(key + ": " + value);
        } else if (!texts.isEmpty()) {
            texts.get(0).setText(key);
            if (texts.size() > 1) {
                texts.get(1).setText(value);
            }
        }
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static class Holder extends ListLayout.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
