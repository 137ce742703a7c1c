package com.microsoft.clarity.tf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.listener.GuideSkipListener;
import com.global.seller.center.home.advisor.widget.model.GuideViewModel;

/**
 * A guide step shown below its target: the step's image, title and text, and a skip link that
 * tells the listener to stop the rest of the guide.
 */
public class b implements Component {
    protected final GuideViewModel model;
    protected GuideSkipListener listener;

    public b(GuideViewModel model) {
        this.model = model;
    }

    public void c(GuideSkipListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(HomeResources.Layout2.layout_advisor_guide_tip, null);
        ((TextView) view.findViewById(HomeResources.Id.guide_tip_title)).setText(model.guideTitle);
        ((TextView) view.findViewById(HomeResources.Id.guide_tip_content)).setText(model.guideContent);
        if (model.guideImgId != 0) {
            ((ImageView) view.findViewById(HomeResources.Id.guide_tip_img)).setImageResource(model.guideImgId);
        }
        view.findViewById(HomeResources.Id.guide_tip_skip).setOnClickListener(v -> {
            if (listener != null) {
                listener.skip();
            }
        });
        return view;
    }

    @Override
    public int getXOffset() {
        return model.xOffset;
    }

    @Override
    public int getYOffset() {
        return model.yOffset;
    }
}
