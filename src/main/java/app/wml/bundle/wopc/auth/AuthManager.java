package app.wml.bundle.wopc.auth;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.windmill.bundle.wopc.common.WopcError;
import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;

import java.util.ArrayList;
import java.util.List;

import app.wml.bundle.wopc.auth.store.AuthInfo;
import vendor.windmill.core.module.common.util.ScopeStorage;
import vendor.windmill.core.module.wopc.ScopeHelper;

/**
 * Authorizes an app's scopes: each asked scope must be in the app's license; those the user has not
 * granted yet are asked on the page's screen, and the answer is stored as the scope's state.
 */
public class AuthManager {

    public static class CheckResult {
        public boolean success;
        public boolean needConfirm;
        /** The asked scopes the user has not granted yet. */
        public List<Scope> scopes = new ArrayList<>();
        public String errorCode;
        public String errorMessage;
    }

    /** Checks the comma-separated scope names against the license (the app's own when null). */
    public static CheckResult checkScopes(LicenseList licenseList, String scopeNames, AuthCallback callback) {
        CheckResult result = new CheckResult();
        LicenseList license = licenseList != null ? licenseList : ScopeHelper.getLicenseList(callback.appKey);
        if (license == null) {
            result.errorCode = WopcError.ErrorType.LICENSE_NET_ERROR.errorCode;
            result.errorMessage = WopcError.ErrorType.LICENSE_NET_ERROR.errorMsg;
            return result;
        }
        for (String name : TextUtils.isEmpty(scopeNames) ? new String[0] : scopeNames.split(",")) {
            Scope scope = license.getScope(name.trim());
            if (scope == null) {
                result.errorCode = WopcError.ErrorType.NO_PERMISSION.errorCode;
                result.errorMessage = WopcError.ErrorType.NO_PERMISSION.errorMsg + ": " + name.trim();
                return result;
            }
            String state = ScopeStorage.getString(callback.getContext(), ScopeHelper.buildScopeKey(scope.scopeName, callback.appKey, scope.isLocal()), "");
            if (!"true".equals(state)) {
                result.scopes.add(scope);
            }
        }
        result.success = true;
        result.needConfirm = !result.scopes.isEmpty();
        return result;
    }

    /** Asks the user for the scopes on the main thread; with store, the answer is kept as each scope's state. */
    public static void confirmScopes(final AuthCallback callback, final List<Scope> scopes, final boolean store) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StringBuilder names = new StringBuilder();
                for (Scope scope : scopes) {
                    names.append(names.length() == 0 ? "" : "\n").append(scope.displayName);
                }
                new AlertDialog.Builder(callback.getContext())
                        .setTitle("Allow this mini app to use")
                        .setMessage(names)
                        .setPositiveButton("Allow", (dialog, which) -> answer(callback, scopes, store, true))
                        .setNegativeButton("Deny", (dialog, which) -> answer(callback, scopes, store, false))
                        .setCancelable(false)
                        .show();
            }
        });
    }

    private static void answer(AuthCallback callback, List<Scope> scopes, boolean store, boolean granted) {
        List<String> names = new ArrayList<>();
        for (Scope scope : scopes) {
            names.add(scope.scopeName);
            if (store) {
                ScopeStorage.putString(callback.getContext(), ScopeHelper.buildScopeKey(scope.scopeName, callback.appKey, scope.isLocal()), String.valueOf(granted));
            }
        }
        if (granted) {
            callback.onSuccess(new AuthInfo(names));
        } else {
            callback.onFailed(WopcError.ErrorType.USER_CANCEL.errorCode, WopcError.ErrorType.USER_CANCEL.errorMsg);
        }
    }
}
