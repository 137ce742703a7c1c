/*
 * Shows a tip card with one text view and one action button, filled from an SsuPluginEntity.
 * onCreateView inflates the layout and finds both views, setPluginData stores the entity and fills
 * the views, and a button click hands the stored entity and the constructor's margin to the click
 * listener. Because the views only exist after inflation, onCreateView must run before
 * setPluginData.
 */
package com.global.seller.center.home.widgets.ssutip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.xe.b;

public class SsuHomeTipWidget extends BaseSsuWidget {
    public static final int TIP_DURATION_MS = 2000;

    public AppCompatTextView tipTextView;
    public AppCompatButton actionButton;

    public SsuPluginEntity ssuPluginEntity;

    /**
     * Margin given at construction; here it is only returned by getMargin and passed to the click
     * listener, never applied to the layout.
     */
    public final int marginDp;

    public SsuHomeTipWidget(Context context, int margin, WidgetClickListener clickListener) {
        super(context, "home_tip", clickListener);
        this.marginDp = margin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // The inflated root is kept in the inherited copyButton field; onCreateView returns it and
        // setMargins later reads it.
        copyButton = inflater.inflate(HomeResources.Layout2.ssu_home_tip_layout,parent, false);
        super.onCreateView(inflater,parent);
        tipTextView = (AppCompatTextView) copyButton.findViewById(HomeResources.Id.tip_tv);
        actionButton = (AppCompatButton) copyButton.findViewById(HomeResources.Id.action_btn);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a click does nothing; ssuPluginEntity is still null if
                // setPluginData has not run yet.
                if(listener != null){
                    listener.onClick(view, ssuPluginEntity,marginDp);
                }
            }
        });
        return copyButton;
    }


    public int getMargin() {
        return marginDp;
    }

    @Override
    public void setMargins(int left, int right, int top, int bottom) {
        // Before onCreateView there is no view, so the call is dropped. Only top and bottom are
        // applied, converted from dp to pixels; left and right are not used, and params that are
        // not margin params are left untouched.
        if (copyButton == null) return;
        ViewGroup.LayoutParams layoutParams = copyButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.topMargin = DimensionUtil.dpToPx(context, top);
            params.bottomMargin = DimensionUtil.dpToPx(context, bottom);
        }
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginData) {
        // Kept so a later button click can pass it on. pluginData must be non-null.
        ssuPluginEntity = pluginData;
        // Title and description go into this chain with a '\n' character between them, and the
        // chain ends on tipTextView.
        b.D3(pluginData.title).h2().j2().b('\n').c(pluginData.description).J2(tipTextView);
        actionButton.setText(pluginData.data);
    }


}
