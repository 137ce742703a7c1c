package com.microsoft.clarity.jj0;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.windmill.bundle.WMLActivity;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.io.File;

/** Finds a mini app's file, asked for by its bundle URL (or a path of the package), in the app's package folder. */
public class a implements AppInstance.WMLFetchListener {
    private final WMLActivity activity;
    private final com.microsoft.clarity.pj0.c fileLoader;

    public a(WMLActivity activity, com.microsoft.clarity.pj0.c fileLoader) {
        this.activity = activity;
        this.fileLoader = fileLoader;
    }

    /** The file's local path, or null when the package has no such file. */
    @Override
    public String fetchLocal(String fileName, AppInstance.WMLocalResType resType) {
        if (TextUtils.isEmpty(fileName) || fileLoader == null) {
            return null;
        }
        String bundle = activity.getBundleUrl("");
        String path = fileName.startsWith(bundle) ? fileName.substring(bundle.length()) : fileName;
        String local = Uri.parse(fileLoader.a(path)).getPath();
        return local != null && new File(local).isFile() ? local : null;
    }
}
