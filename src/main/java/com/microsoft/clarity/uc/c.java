package com.microsoft.clarity.uc;

import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.exception.LoginServiceException;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.router.api.IServiceResultListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The saved accounts and switching between them, through the login service. Each call answers
 * once; a failed switch answers with a LoginServiceException.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    private static ILoginService service() {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
    }

    /** The saved accounts, newest first. */
    @SuppressWarnings("unchecked")
    public Single<List<AccountInfo>> c() {
        return Single.fromCallable(() -> {
            ILoginService service = service();
            Object infos = service != null ? service.getAllAccountInfos() : null;
            return infos != null ? (List<AccountInfo>) infos : new ArrayList<AccountInfo>();
        });
    }

    /** Switches to target, the current account staying signed in. */
    public Single<AccountInfo> e(AccountInfo current, AccountInfo target) {
        return Single.create(emitter -> {
            ILoginService service = service();
            if (service == null) {
                emitter.onError(new LoginServiceException(target, null, new IllegalStateException("no login service")));
                return;
            }
            service.switchAccount(target.getUserId(), target, new IServiceResultListener() {
                @Override
                public void onSuccess(Object object) {
                    emitter.onSuccess(target);
                }

                @Override
                public void onError(String code, String msg) {
                    emitter.onError(new LoginServiceException(target, code, new Exception(msg)));
                }
            });
        });
    }

    /** Switches to target after the current account was logged out. */
    public Single<AccountInfo> a(AccountInfo current, AccountInfo target) {
        return e(current, target);
    }

    /** Switches from one signed-in account to another. */
    public Single<AccountInfo> b(Account from, Account to) {
        ILoginService service = service();
        Object saved = service != null ? service.getAccountInfo(to.userId) : null;
        AccountInfo target = saved instanceof AccountInfo ? (AccountInfo) saved : new AccountInfo(to);
        return e(null, target);
    }
}
