package com.microsoft.clarity.tj;

import android.net.Uri;

import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.IFileBrokerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Uploads chosen pictures: c(module, business, urls, compress, callback) takes the comma-separated
 * picture links ("http://jdylocal?<path>" for a local file) and uploads each file.
 */
public class l {

    public static Disposable c(Class<? extends IFileBrokerModule> module, String business, String urls,
                               boolean compress, FileBrokerSDK.Callback callback) {
        List<String> paths = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (url.isEmpty()) {
                continue;
            }
            Uri uri = Uri.parse(url);
            String local = uri.getQuery();
            paths.add(local != null && url.contains("jdylocal") ? local : url);
        }
        Map<String, String> params = new HashMap<>();
        params.put("business", business);
        return FileBrokerSDK.upload(module, params, callback, paths.toArray(new String[0]));
    }
}
