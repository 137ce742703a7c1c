/*
 * Shows the signed-in seller's accounts in a drop-down popup and switches to the account that is
 * tapped. Taps arrive from AccountInfoAdapter through the OnClickListener callbacks. Each switch
 * is handed to MultiAccountPresenter, which answers through switchAccountSuccess or
 * switchAccountError. The mLogining flag is shared across these callbacks so only one switch runs
 * at a time, and mDisposable holds the subscription of the latest switch. The presenter must exist
 * before initView runs, because the adapter is built from its accounts list, and it is disposed
 * whenever the popup is dismissed.
 */
package com.global.seller.center.home.widgets.storehead;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.exception.LoginServiceException;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.view.adapter.AccountInfoAdapter;
import com.global.seller.center.home.R;
import com.global.seller.center.home.presenter.MultiAccountPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.vc.a;
import com.microsoft.clarity.zi.t;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AccountSwitchPopupWindow extends PopupWindow implements AccountInfoAdapter.OnClickListener, MultiAccountPresenter.IView {

    private RecyclerView mRecyclerView;
    private MultiAccountPresenter mPresenter;
    /**
     * True from the moment a switch starts until the presenter reports success or error; while it
     * is set, account and add-account taps are ignored.
     */
    private boolean mLogining = false;
    private Disposable mDisposable;

    public AccountSwitchPopupWindow(Context context, List<AccountInfo> accounts) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        int cornerRadius = DimensionUtil.dpToPx(context, 16);
        int shadowHeight = DimensionUtil.dpToPx(context, 8);
        // Only the bottom corners are rounded because the popup drops down from its anchor; the
        // 8dp elevation gives a shadow, and SHADOW_COMPAT_MODE_ALWAYS makes the drawable paint
        // that shadow itself.
        MaterialShapeDrawable shadowDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(cornerRadius)
                .setBottomRightCornerSize(cornerRadius)
                .build());
        shadowDrawable.setElevation(shadowHeight);
        shadowDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shadowDrawable.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
        // The bottom inset equals the shadow height, so the popup's bounds leave room for the
        // shadow below the white card instead of clipping it.
        Drawable drawable = new InsetDrawable(shadowDrawable, 0, 0, 0, shadowHeight);
        setBackgroundDrawable(drawable);

        // Created before the content view because initView reads mPresenter.accounts to build the
        // adapter.
        mPresenter = new MultiAccountPresenter(accounts, this);
        setContentView(LayoutInflater.from(context).inflate(
                R.layout.home_popup_window_account_switch, null));
        initView(getContentView());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        AccountInfoAdapter adapter = new AccountInfoAdapter(mPresenter.accounts, this);
        mRecyclerView.setAdapter(adapter);

        MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(view.getContext(), MaterialDividerItemDecoration.VERTICAL);
        // An alpha of 25 out of 255 gives a faint black line, about 10% opaque, and the last row
        // gets no divider below it.
        divider.setDividerColor(ColorUtils.setAlphaComponent(Color.BLACK, 25));
        int inset = DimensionUtil.dpToPx(view.getContext(), 16);
        divider.setDividerInsetStart(inset);
        divider.setDividerInsetEnd(inset);
        divider.setLastItemDecorated(false);
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // PopupWindow's own dismissals, such as an outside touch, also call this method, so the
        // presenter is disposed on every close.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }

    @Override
    public void onAccountClick(AccountInfo account, int position, CircularProgressIndicator indicator) {
        // A second tap during a running switch is dropped, so two switches never overlap.
        if (mLogining) {
            return;
        }
        indicator.show();
        // Any earlier switch subscription is cancelled before the new one replaces it in
        // mDisposable.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mLogining = true;
        AccountInfo firstAccount = mPresenter.getFirstAccount();
        a.l("Page_homepage", firstAccount, account);
        // The switch runs from the presenter's first account to the tapped one, and the returned
        // Disposable is kept so a later tap can cancel it.
        mDisposable = mPresenter.switchAccount(firstAccount, account, position);

    }

    @Override
    public void switchAccountSuccess(AccountInfo account, int position) {
        // The flag is cleared first so it is reset even when the content view is gone and the
        // method returns early.
        mLogining = false;
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        t.a();
        // CLEAR_TASK together with NEW_TASK drops the existing back stack and starts the main
        // screen fresh.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/launcher/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(contentView.getContext());
    }

    @Override
    public void switchAccountError(AccountInfo account, int position, Throwable throwable) {
        // Cleared so the user can tap again and retry.
        mLogining = false;
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        // The progress indicator shown in onAccountClick belongs to this row, so only this
        // position is rebound, with false as the payload.
        mRecyclerView.getAdapter().notifyItemChanged(position, false);
        Context context = contentView.getContext();
        // Network failures only get a toast and the user may tap again; every other failure leads
        // to the dialog below.
        if (throwable instanceof LoginServiceException && ((LoginServiceException) throwable).isNetworkError()) {
            ToastHelper.showToast(context, context.getString(R.string.lazada_mtop_networkerror));
        } else {
            // Offer to log in again with the account that failed to switch
            com.microsoft.clarity.tc.a.c(context, true, new DialogImp.DialogImpListener() {
                @Override
                public void onConfirm(DialogImp dialog) {
                    dialog.dismiss();
                    // Opens the login flow with the account that failed carried in a LoginData
                    // extra.
                    Dragon.navigation(context,
                            NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_flow")
                    ).thenExtra().putParcelable("extra_login_data", new LoginData(account)).start();
                }

                @Override
                public void onCancel(DialogImp dialog) {
                }
            });
        }
    }

    @Override
    public void onAddAccountClick(int position) {
        // Ignored during a switch. Unlike onManageClick, this leaves the popup open while the
        // login home page opens with an empty LoginData.
        if (mLogining) {
            return;
        }
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        a.c("Page_homepage");
        Dragon.navigation(contentView.getContext(),
                NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_home")
        ).thenExtra().putParcelable("extra_login_data", new LoginData()).start();

    }

    @Override
    public void onManageClick() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        a.j("Page_homepage");

        Dragon.navigation(contentView.getContext(),
                NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("multi_account")
        ).start();
        // The popup is dismissed after the navigation starts, which also disposes the presenter;
        // this path does not check mLogining.
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Runs after the superclass has placed the popup, so it follows every display made through
        // this three-argument overload.
        a.a("Page_homepage");
    }
}
