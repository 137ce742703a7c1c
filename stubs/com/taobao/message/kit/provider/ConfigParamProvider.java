// Stand-in for the IM SDK's configuration hook (com.taobao.message): the app hands the chat module
// its settings, a buyer's country flag and its loading dialog.
package com.taobao.message.kit.provider;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;

public interface ConfigParamProvider {
    Map<String, String> getConfigParams();

    int getBuyerCountryFlag(String buyerId);

    ProgressDialog getProgressDialog(Context context);
}
