/*
 * Shared base for the profile pages: creation inflates the layout, binds the views, builds the
 * subclass model and presenter, and queries the subclass's group. The presenter answers through
 * the IProfileView callbacks, which switch the status view or loading dialog and pass the data to
 * renderProfile. Save runs the model's i check, sends its h output for the same group, and closes
 * the page on success.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.vl.a;
import com.microsoft.clarity.y20.b;
import com.microsoft.clarity.yd0.TextAction;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;
import com.sc.lazada.me.ui.revamp.model.SellerProfilePresenter;

import java.util.List;

/**
 * base activity for profile
 */
public abstract class BaseProfileActivity<T extends b> extends AbsBaseCompatActivity implements IProfileView {

    public MultipleStatusView statusView;
    public LinearLayout containerLayout;
    public LazadaTitleBar titleBar;

    public T profileModel;

    public SellerProfilePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_account);

        // initView needs the inflated layout for findViewById, and it must run before loadProfile,
        // which uses statusView.
        setStatusBarTranslucent();
        initView();

        loadProfile();
    }

    public void initView() {
        initTitleBar();
        containerLayout = findViewById(R.id.seller_account_content_container);
        statusView = findViewById(R.id.multiple_status_view);
        // Retry repeats the first non-same query; presenter is already set by loadProfile by the
        // time a click arrives.
        statusView.setOnRetryClickListener(v -> {
            presenter.queryProfileByGroup(getProfileGroup(), false);
            statusView.showLoading();
        });
    }

    public final void loadProfile() {
        // The model exists before the query goes out, so the callbacks can use it when the
        // response arrives.
        profileModel = createProfileModel();
        presenter = new SellerProfilePresenter(this);
        presenter.queryProfileByGroup(getProfileGroup(), false);
        statusView.showLoading();
    }

    public final void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getPageTitle());

        titleBar.addRightAction(new TextAction(getString(R.string.product_listing_video_save), v -> {
            onSaveClicked(v);
        }));
    }

    private void onSaveClicked(View view) {
        if (profileModel == null) {
            return;
        }
        // Nothing is sent while i(this) returns false.
        if (!profileModel.i(this)) {
            return;
        }
        submitProfile();
    }

    public void submitProfile() {
        presenter.updateProfile(getProfileGroup(), profileModel.h());
        showLoading();
    }

    @Override
    public void obtainProfileInfo(List<ProfileData> data, boolean same) {
        // On a first load (same false), a false result from the model's b(data) shows the
        // not-verified empty state and skips renderProfile; same loads skip this check.
        if (!same && !profileModel.b(data)) {
            //no data return
            statusView.showEmpty(getString(R.string.profile_has_not_verified));
            return;
        }
        // A same load runs behind the loading dialog, so it closes that dialog instead of
        // switching the status view.
        if (same) {
            hideLoading();
            UTTrackUtil.commitClickEvent(getPageName(), "doSameAs");
        } else {
            statusView.showContent();
        }
        renderProfile(data, same);
    }

    @Override
    public void obtainProfileInfoFailed(String msg, boolean same) {
        // Failures split the same way: a toast for a same query, and the error state with retry
        // for a first load.
        if (same) {
            hideLoading();
            com.microsoft.clarity.rl.TipHelper.showToast(this, msg);
        } else {
            statusView.showError(msg);
        }
    }

    @Override
    public void upgradeFailed(String msg) {
        hideLoading();
        com.microsoft.clarity.rl.TipHelper.showToast(this, msg);
    }

    @Override
    public void upgradeSuccess() {
        UTTrackUtil.commitClickEvent(getPageName(), "saveData");
        hideLoading();
        finish();
    }

    public abstract void renderProfile(List<ProfileData> data, boolean same);

    public abstract String getProfileGroup();

    public abstract String getPageTitle();

    public abstract T createProfileModel();

    @Override
    public void setStatusBarTranslucent() {
        a.a(this, getResources().getColor(R.color.color_eef0f4));
    }
}
