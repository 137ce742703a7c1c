/*
 * Builds one profile row by inflating laz_profile_widget_item into this RelativeLayout; an init
 * overload then fills in the hint, content, arrow, divider and optional action text, and sets the
 * colors from the editable flag.
 */
package com.sc.lazada.me.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sc.lazada.R;

public class LazProfileItemView extends RelativeLayout {
    private TextView mHintView;
    private TextView mContentView;
    private View mArrowView;
    private View mLineView;
    private TextView mActionText;

    public LazProfileItemView (Context context) {
        this(context, null);
    }

    public LazProfileItemView (Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Both shorter constructors delegate here, so each instance inflates its layout exactly once.
     */
    public LazProfileItemView (Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With this view as the root, the inflated views are attached as children, and the lookups
        // below find them through the returned view.
        View view = mInflater.inflate(R.layout.laz_profile_widget_item, this);

        mHintView = (TextView) view.findViewById(R.id.item_hint);
        mContentView = (TextView) view.findViewById(R.id.item_content);
        mArrowView = view.findViewById(R.id.item_link);
        mLineView = view.findViewById(R.id.item_line);
        mActionText = (TextView) view.findViewById(R.id.profile_item_action_text);
    }

    /**
     * Empty content hides the content view and sets the hint to 15 instead of 12. The arrow shows
     * only when hasArrow and editable are both true. A read-only row uses the disabled color for
     * both texts.
     */
    public void init(boolean hasArrow, boolean hasLine, boolean editable, String hintText, String contentText) {
        mHintView.setText(hintText);
        mArrowView.setVisibility(hasArrow && editable ? View.VISIBLE: View.GONE);
        mLineView.setVisibility(hasLine ? View.VISIBLE: View.GONE);
        mContentView.setVisibility(TextUtils.isEmpty(contentText)? View.GONE: View.VISIBLE);
        mHintView.setTextSize(TextUtils.isEmpty(contentText)? 15: 12);
        mContentView.setText(contentText);
        mHintView.setTextColor(getResources().getColor(editable ? R.color.lazada_profile_hint :R.color.lazada_profile_disable));
        mContentView.setTextColor(getResources().getColor(editable ? R.color.lazada_profile_black : R.color.lazada_profile_disable));
    }

    /**
     * Same steps as the String overload, but the hint comes from a string resource, so changes
     * must be made in both.
     */
    public void init(boolean hasArrow, boolean hasLine, boolean editable, @StringRes int  hintId, String contentText) {
        mHintView.setText(hintId);
        mArrowView.setVisibility(hasArrow && editable ? View.VISIBLE: View.GONE);
        mLineView.setVisibility(hasLine ? View.VISIBLE: View.GONE);
        mContentView.setVisibility(TextUtils.isEmpty(contentText)? View.GONE: View.VISIBLE);
        mHintView.setTextSize(TextUtils.isEmpty(contentText)? 15: 12);
        mContentView.setText(contentText);
        mHintView.setTextColor(getResources().getColor(editable ? R.color.lazada_profile_hint :R.color.lazada_profile_disable));
        mContentView.setTextColor(getResources().getColor(editable ? R.color.lazada_profile_black : R.color.lazada_profile_disable));
    }

    /**
     * Returns "" after init was called with empty content text.
     */
    public String getContent() {
        return mContentView.getText().toString();
    }

    public void init(boolean hasArrow, boolean hasLine, boolean editable,  @StringRes int hintId,String contentText, String actionText) {
        // Non-empty action text is shown before delegating; an empty value leaves the action view
        // as it was.
        if(!TextUtils.isEmpty(actionText)) {
            mActionText.setVisibility(View.VISIBLE);
            mActionText.setText(actionText);
        }
        init(hasArrow, hasLine, editable, hintId,contentText);
    }
}
