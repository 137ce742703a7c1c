/*
 * Draws one selectable verification option: it inflates a row with a check mark, title,
 * description, optional image and tag, and keeps its own type, selection and enabled flags.
 * Selecting and enabling both recolour the title, and each reads the other flag, so the colour is
 * correct whichever is called last: grey when disabled, blue when selected, dark otherwise.
 * Selection is exclusive only because the owner deselects the other rows.
 */
package com.global.seller.center.onboarding.singpass;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.onboarding.R;

public class VerifyMethodItemView extends FrameLayout {

    private String type;
    private boolean isSelect;
    /**
     * Starts enabled and changes only through setEnable. Taps are blocked only where callers check
     * getEnable.
     */
    private boolean isEnable = true;
    private LinearLayout rlyt_item;
    private ImageView cb_item;
    private ImageView iv_item_image;
    private TextView tv_item_title;
    private TextView tv_item_desc;
    private TextView tv_item_tag;
    private Context mContext;

    public VerifyMethodItemView(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VerifyMethodItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public VerifyMethodItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * All three constructors call this, so the child views exist before setData, setEnable or
     * setSelected use them without null checks.
     */
    private void init() {
        View.inflate(mContext, R.layout.layout_verify_method_item, this);
        rlyt_item = findViewById(R.id.rlyt_item);
        cb_item = findViewById(R.id.cb_item);
        tv_item_title = findViewById(R.id.tv_item_title);
        tv_item_desc = findViewById(R.id.tv_item_desc);
        tv_item_tag = findViewById(R.id.tv_item_tag);
        iv_item_image = findViewById(R.id.iv_item_image);
    }

    /**
     * A null image resource hides the image and the tag together; any non-null resource shows
     * both.
     */
    public void setData(String type, String title, String desc, Integer imgRes) {
        this.type = type;
        tv_item_title.setText(title);
        tv_item_desc.setText(desc);
        if (imgRes != null) {
            tv_item_tag.setVisibility(View.VISIBLE);
            iv_item_image.setVisibility(View.VISIBLE);
            iv_item_image.setImageResource(imgRes);
        } else {
            tv_item_tag.setVisibility(View.GONE);
            iv_item_image.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    public boolean getSelected() {
        return isSelect;
    }

    public boolean getEnable(){
        return isEnable;
    }

    /**
     * Also toggles the row's enabled state for its drawables. For example, a selected row that is
     * disabled turns #595F6D, and re-enabling it restores #1A71FF.
     */
    public void setEnable(boolean enable){
        isEnable = enable;
        rlyt_item.setEnabled(enable);
        if(isEnable){
            tv_item_title.setTextColor(Color.parseColor(isSelect?"#1A71FF":"#2E3346"));
        }else{
            tv_item_title.setTextColor(Color.parseColor("#595F6D"));
        }
    }

    /**
     * Stores the flag that getSelected reads, and mirrors it onto the row and the check mark so
     * that their selected-state drawables update.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
        rlyt_item.setSelected(selected);
        cb_item.setSelected(selected);
        tv_item_title.setTextColor(Color.parseColor(!isEnable?"#595F6D":(selected?"#1A71FF":"#2E3346")));

    }
}
