package com.microsoft.clarity.yj0;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of the running mini app: one folder per app under the app's files folder, with the
 * "doc", "tmp" and "share" folders a page reads and writes through the file API.
 */
public class a {
    public static final a INSTANCE = new a();
    public String appId;
    public String appDirectory;

    public com.taobao.windmill.rt.runtime.AppInstance.WMLFetchListener fetchListener;

    public static a o() {
        return INSTANCE;
    }

    /** The finder of the running app's package files, for the file API. */
    public void A(com.taobao.windmill.rt.runtime.AppInstance.WMLFetchListener listener) {
        this.fetchListener = listener;
    }

    /** Points the manager at the folder of the given app. */
    public void s(Context context, String appId) {
        this.appId = appId;
        appDirectory = new File(new File(context.getFilesDir(), "wml"), appId).getAbsolutePath();
        new File(appDirectory).mkdirs();
    }

    public String getWMLAppDirectory() {
        return appDirectory;
    }

    public String getDocumentDirectory() {
        return dir("doc");
    }

    public String getTemporaryDirectory() {
        return dir("tmp");
    }

    public String getSharedDocumentDirectory() {
        return dir("share");
    }

    private String dir(String name) {
        File dir = new File(appDirectory, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public File j(String path) {
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    public long getFileLength(String path) {
        return new File(path).length();
    }

    public long getDirLength(String path) {
        long length = 0;
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                length += file.isDirectory() ? getDirLength(file.getAbsolutePath()) : file.length();
            }
        }
        return length;
    }

    /** The files under a folder, sub-folders included; null when it is no folder. */
    public List<File> l(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                list.addAll(l(file.getAbsolutePath()));
            } else {
                list.add(file);
            }
        }
        return list;
    }

    public boolean moveItem(String from, String to) {
        File target = new File(to);
        target.getParentFile().mkdirs();
        return new File(from).renameTo(target);
    }

    public boolean removeItem(String path) {
        return new File(path).delete();
    }

    /** Empties and removes one of the app's folders ("tmp" when the app closes). */
    public void deleteDir(String name) {
        if (appDirectory != null) {
            delete(new File(appDirectory, name));
        }
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
