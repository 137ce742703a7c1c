package com.taobao.qianniu.qap.plugin.download;

import android.content.Context;

import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import java.io.File;

/** Where downloaded plugin packages are kept. */
public class PackageUtils {
    public static File getZipRootCategory(Context context) {
        File root = QAPPackageManager.getInstance().getLocalZipPackageRootDirectory();
        root.mkdirs();
        return root;
    }
}
