package com.microsoft.clarity.tf;

import com.global.seller.center.home.advisor.widget.model.GuideViewModel;

/**
 * A guide step pointing at a card of a list: the same tip, moved sideways by the step's xOffset.
 */
public class d extends b {
    public d(GuideViewModel model) {
        super(model);
    }
}
