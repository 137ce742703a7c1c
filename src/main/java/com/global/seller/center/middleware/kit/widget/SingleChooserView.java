/*
 * Shows a horizontal row of tappable text chips built from a list of SingleItem records, and keeps
 * the choose flags in that list in step with taps. setChooseData rebuilds every child from the
 * list. A tap on an unchosen chip, or a call to setSelectItem, notifies the listener and goes
 * through resetChosenStatus, which rewrites every flag and rebuilds the row. The flags live in the
 * caller's item objects, so one list is both the input and the selection state.
 */
package com.global.seller.center.middleware.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.io.Serializable;
import java.util.List;

public class SingleChooserView extends LinearLayout {

    public SingleChooserView(Context context) {
        this(context,null);
    }

    public SingleChooserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SingleChooserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       setOrientation(LinearLayout.HORIZONTAL);
       // The 8dp vertical padding is set once here; setChooseData only replaces children, so the
       // padding survives every rebuild.
       setPadding(0,DisplayMetricsUtil.dpToPx(8),0,DisplayMetricsUtil.dpToPx(8));
    }


    private SingleChooseListener listener;
    /**
     * Last list given to a non-empty setChooseData; setSelectItem does nothing while this is still
     * null.
     */
    private List<SingleItem> currentData;

    public void setChooseItemListener(SingleChooseListener listener){
        this.listener = listener;
    }


    /**
     * Marks only the item at index as chosen, then rebuilds from the same list; an out-of-range
     * index clears every flag. Every item must be non-null here, although setChooseData skips null
     * items.
     */
    private void resetChosenStatus(List<SingleItem> data,int index){
        for (int i=0;i<data.size();i++){
            data.get(i).choose = index == i;
        }
        setChooseData(data);
    }


    public void setChooseData(final List<SingleItem> data){
        // A null or empty list hides the view and leaves currentData and the existing children as
        // they were.
        if(data == null || data.isEmpty()){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        currentData = data;
        removeAllViews();
        // Null or empty-content items get no chip, but i still advances, so pos is the index in
        // data, not the child index: with data [A, null, C], tapping C reports 2.
        for (int i=0;i<data.size();i++){
            SingleItem item = data.get(i);
            if(item == null || TextUtils.isEmpty(item.content)){
                continue;
            }
            TextView itemView = new TextView(getContext());
            itemView.setText(data.get(i).content);
            itemView.setBackground(getContext().getDrawable(R.drawable.single_chooser_item_selector));
            itemView.setTextSize(12);
            itemView.setTextColor(Color.parseColor("#E5000000"));
            itemView.setPadding(DisplayMetricsUtil.dpToPx(25),DisplayMetricsUtil.dpToPx(6),DisplayMetricsUtil.dpToPx(25),DisplayMetricsUtil.dpToPx(6));
            itemView.setSelected(item.choose);
            itemView.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            lp.rightMargin = DisplayMetricsUtil.dpToPx(8);
            addView(itemView,lp);
            final int pos = i;
            // The listener runs before the flags change, so inside chooseItem the tapped item's
            // choose is still false.
            itemView.setOnClickListener(v -> {
                if(!item.choose){
                    if(listener != null){
                        listener.chooseItem(pos,item);
                    }
                    resetChosenStatus(data,pos);
                }
            });
        }
    }


    /**
     * Rebuilds and then notifies even if the item was already chosen; index must be valid in
     * currentData, or get throws after the flags were cleared.
     */
    public void setSelectItem(int index){
        if(currentData == null){return;}
        resetChosenStatus(currentData,index);
        if(listener!=null){
            listener.chooseItem(index,currentData.get(index));
        }
    }



    public interface SingleChooseListener{
        void chooseItem(int index,SingleItem timePeriodEmun);
    }


    public static class SingleItem implements Serializable {
        public String content;
        public TimePeriodEmun timePeriod;
        public Object itemObj;
        public boolean choose;


        public SingleItem() {
        }

        public SingleItem(String content, TimePeriodEmun timePeriod, boolean choose) {
            this.content = content;
            this.timePeriod = timePeriod;
            this.choose = choose;
        }

        public SingleItem(String content, Object itemObj, boolean choose) {
            this.content = content;
            this.itemObj = itemObj;
            this.choose = choose;
        }
    }



}
