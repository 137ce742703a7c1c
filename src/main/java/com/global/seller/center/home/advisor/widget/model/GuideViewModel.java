package com.global.seller.center.home.advisor.widget.model;

import android.view.View;

/**
 * One step of a guide overlay: the view it points at, its text and image, and the next step.
 * guideType 0 is a spotlight step, any other a card step.
 */
public class GuideViewModel {
    public View view;
    public String guideTitle;
    public String guideContent;
    public int guideImgId;
    public int guideType;
    public int xOffset;
    public int yOffset;
    public int lineXOffSet;
    public GuideViewModel nextViewModel;
}
