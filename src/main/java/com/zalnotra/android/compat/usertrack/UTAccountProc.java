/*
 * Copies the signed-in account's id and email from LazAccountProvider into the UTAnalytics user
 * account, using a lazily created singleton.
 */
package com.zalnotra.android.compat.usertrack;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnotra.android.provider.login.LazAccountProvider;
import com.ut.mini.UTAnalytics;

public class UTAccountProc {

	private final static String TAG = "UTAccountProc";

	public static final class SINGLE_HOLDER {
		public static final UTAccountProc sInstance = new UTAccountProc();

		private SINGLE_HOLDER() {}
	}

	public static UTAccountProc getInstance() {
		return SINGLE_HOLDER.sInstance;
	}

	public void updateAccount(Context context) {
		try {
			String userId  = LazAccountProvider.getInstance().getId();
			String email   = LazAccountProvider.getInstance().getEmail();

			// Nothing is sent when the id is null or empty, so a logged-out state does not clear
			// an account set earlier. A null email is sent as an empty string, and any exception
			// is only logged.
			if (!TextUtils.isEmpty(userId)) {
				if (email == null) {
					email = "";
				}
				
				UTAnalytics.getInstance().updateUserAccount(email, userId);
			}
		} catch (Exception ex) {
			Log.e(TAG, "getinfo failed:", ex);
		}
	}
}
