/*
 * Binds guide-line entries into a layout-based row that shows the item's one-based position and a
 * text made of the title followed by the description, with the title part styled bold and black.
 * No custom view is used, so obtainItemView returns null and obtainItemViewLayout supplies the row
 * layout.
 */
package com.zalnotra.msg.ui.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.zalnotra.msg.ui.dto.GuideLineDto;
import com.sc.lazada.R;

public class GuideLineAdapter extends AbsListAdapter<GuideLineDto> {

    public GuideLineAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.view_guide_line_item;
    }

    @Override
    public void covert(BaseViewHolder viewHolder, GuideLineDto data) {
        // Positions are zero-based, so the first row reads "1. ", the second "2. ".
        viewHolder.setText(R.id.guide_line_item_num, (viewHolder.getItemPosition() + 1) + ". ");
        SpannableTextView spannableTextView = (SpannableTextView) viewHolder.findView(R.id.guide_line_item_content);
        // The full text is set first. The module below then names the title, which is the start of
        // this string, to receive the bold black style.
        spannableTextView.setText(data.title + data.description);
        SpannableTextView.SpannableModule module = new SpannableTextView.SpannableModule();
        module.text = data.title;
        module.textStyle = Typeface.BOLD;
        module.spannableColor = Color.BLACK;
        spannableTextView.setSpannableText(module);
    }
}
