/*
 * Shows one read-only label row. The constructor stores the entity and inflates a layout into this
 * view, filling a name text from the entity's content and a value text from its value. Editing
 * requests are ignored and validation always passes, so the entity given at construction is handed
 * back unchanged.
 */
package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.onboarding.OnboardingR;
import com.global.seller.center.onboarding.api.bean.UIEntity;

public class UILabelView extends FrameLayout implements UIInterface {

    private View mRootView;
    private Context mContext;
    private UIEntity mUIEntity;

    private TextView mTvName, mTvValue;

    public UILabelView(@NonNull Context context, UIEntity uiEntity) {
        super(context);
        mContext = context;
        mUIEntity = uiEntity;
        init();
    }

    private void init() {
        // The layout is inflated into this FrameLayout, so the findViewById calls below search its
        // children. mUIEntity must already be set, as the constructor does before calling init.
        mRootView = View.inflate(getContext(), OnboardingR.LayoutRes.ui_label_view, this);
        mTvName = findViewById(OnboardingR.IdRes.tv_label_name);
        mTvName.setText(mUIEntity.content);
        mTvValue = findViewById(OnboardingR.IdRes.tv_label_value);
        mTvValue.setText(mUIEntity.value);
    }

    /**
     * A label has no input, so there is nothing to switch on or off.
     */
    @Override
    public void setEditable(boolean editable) {

    }

    @Override
    public UIEntity getUIEntity() {
        return mUIEntity;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
