package com.global.seller.center.home.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over the picture that holds the stickers added to it.
 */
public class StickerViewLayout extends RelativeLayout {

    public StickerViewLayout(Context context) {
        super(context);
    }

    public StickerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stickers on the picture, in the order they were added. */
    public List<StickerView> getStickerViewList() {
        List<StickerView> stickers = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerView) {
                stickers.add((StickerView) child);
            }
        }
        return stickers;
    }
}
