package com.microsoft.clarity.pj0;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a mini app's files from its package folder. */
public class c<T> {
    public final File root;

    public c(File root) {
        this.root = root;
    }

    private File file(String path) {
        String name = Uri.parse(path).getPath();
        if (name == null) {
            name = path;
        }
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return new File(root, name);
    }

    /** The file's URL, for a path of the package. */
    public String a(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return Uri.fromFile(file(path)).toString();
    }

    /** The code of a page (its file's text), or null when the package has no such file. */
    public String g(String path) {
        return readFile(path);
    }

    /** The app's config file's text (app.config.json), or null. */
    public String b() {
        return readFile("app.config.json");
    }

    /** The text of another file of the app's config (its app.json), or null. */
    public String c(String path) {
        return readFile(path);
    }

    /** The file's text, or null when the package has no such file. */
    public String readFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = file(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return com.taobao.windmill.bundle.container.utils.AssetUtils.read(in);
        } catch (IOException e) {
            return null;
        }
    }
}
