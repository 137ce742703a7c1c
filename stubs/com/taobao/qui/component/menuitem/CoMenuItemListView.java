package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the QUI menu list: a vertical list of menu rows.
 */
public class CoMenuItemListView extends LinearLayout {

    public CoMenuItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private OnItemClickListener onItemClickListener;
    private java.util.List<? extends a> items;

    private static CharSequence rowText(a item) {
        return item.p() != null ? item.p() : item.s() != null ? item.s() : item.o();
    }

    /** Shows the item's text again after it changed. */
    public void notifyDataItemChanged(int position) {
        ((android.widget.TextView) getChildAt(position)).setText(rowText(items.get(position)));
    }

    /** One row per item, showing its text (or title); a tap tells the click listener. */
    public void initSettingItems(java.util.List<? extends a> items) {
        removeAllViews();
        this.items = items;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final a item = items.get(i);
            final int index = i;
            android.widget.TextView row = new android.widget.TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(rowText(item));
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, item, index);
                }
            });
            addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Called with the clicked row and its position in the list. */
    public interface OnItemClickListener {
        void onItemClick(View v, a item, int index);
    }

    /**
     * One row of the list: its type (3 divider, 2 normal, 1 nav, 0 switch), title, text and the
     * parts around them, read by the list views under these short names.
     */
    public static class a {
        public int type = 1;
        public String title;
        public CharSequence text;
        public String subText;
        public String annotation;
        public String iconText;
        public int iconTextColor;
        public Drawable icon;
        public String rightText;
        public Drawable rightImage;
        public Drawable rightTextBackground;
        public Drawable rightTextLeftIcon;
        public String rightTextLeftIconText;
        public int rightTextLeftIconTextColor;
        public boolean showRightImage = true;
        public boolean clickable = true;
        public boolean checked;
        public boolean bold;

        public int t() { return type; }
        public String s() { return title; }
        public CharSequence p() { return text; }
        public String o() { return subText; }
        public String d() { return annotation; }
        public String f() { return iconText; }
        public int g() { return iconTextColor; }
        public Drawable e() { return icon; }
        public String j() { return rightText; }
        public Drawable i() { return rightImage; }
        public Drawable k() { return rightTextBackground; }
        public Drawable l() { return rightTextLeftIcon; }
        public String m() { return rightTextLeftIconText; }
        public int n() { return rightTextLeftIconTextColor; }
        public boolean w() { return showRightImage; }
        public boolean v() { return clickable; }
        public boolean u() { return checked; }
        public boolean x() { return bold; }
        public void A(boolean value) { checked = value; }
        public void setTitle(String value) { title = value; }
    }
}
