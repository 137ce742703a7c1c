package com.sc.lazada.me.im.adminaccount;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sc.lazada.R;

import toast.ToastUtils;

/**
 * The admin account part of the IM settings page: the shop's accounts a page at a time, the admin
 * account checked; "show more" loads the next page, save sends the checked one.
 */
public class AdminAccountView implements IAdminAccountContracts.IView {
    private final Activity activity;
    private final RadioGroup accounts;
    private final View more;
    private final IAdminAccountContracts.IPresenter presenter = new AdminAccountPresenter(this);

    public AdminAccountView(Activity activity) {
        this.activity = activity;
        activity.setContentView(R.layout.me_im_admin_account);
        accounts = activity.findViewById(R.id.im_admin_accounts);
        more = activity.findViewById(R.id.im_admin_more);
        more.setOnClickListener(v -> presenter.loadAdminAccountPage());
        activity.findViewById(R.id.im_admin_save).setOnClickListener(v -> {
            View checked = accounts.findViewById(accounts.getCheckedRadioButtonId());
            if (checked != null) {
                presenter.saveAdminAccount((Long) checked.getTag());
            }
        });
        presenter.loadAdminAccount();
    }

    @Override
    public void showAdminAccount(AdminAccount adminAccount, boolean hasNext) {
        more.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        if (adminAccount == null || adminAccount.accounts == null) {
            return;
        }
        for (AdminAccount.Account account : adminAccount.accounts) {
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setText(account.name);
            button.setTag(account.id);
            accounts.addView(button);
            if (account.id == adminAccount.adminAccountId) {
                accounts.check(button.getId());
            }
        }
    }

    @Override
    public void saveAdminAccount(boolean success) {
        ToastUtils.showToast(activity, success ? R.string.im_settings_saved : R.string.im_settings_save_failed);
        if (success) {
            activity.finish();
        }
    }
}
