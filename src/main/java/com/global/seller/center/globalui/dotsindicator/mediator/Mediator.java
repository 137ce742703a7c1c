/*
 * Contract for binding a view of type T: attach, detach, an attachment check, access to the view,
 * and a strategy that styles each dot's GradientDrawable by its position.
 */
package com.global.seller.center.globalui.dotsindicator.mediator;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public interface Mediator<T extends View> {

    void attach();

    void detach();

    boolean isAttached();

    T getView();

    void setDotConfigurationStrategy(DotConfigurationStrategy dotConfigurationStrategy);

    interface DotConfigurationStrategy {

        void onConfigureDot(GradientDrawable dot, int position);

    }
}
