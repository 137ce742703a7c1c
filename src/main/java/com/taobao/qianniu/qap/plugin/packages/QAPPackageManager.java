package com.taobao.qianniu.qap.plugin.packages;

import android.net.Uri;
import android.text.TextUtils;

import com.microsoft.clarity.vd0.h;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.plugin.QAPApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The plugins' deployed packages, in the app's files folder (qap/): downloaded packages in zip/, each deployed
 * package unpacked in installed/<space>/<plugin>/<package md5>/. A package is a zip of the plugin's pages; an
 * increment is a zip of the pages it changes, laid over the full package.
 */
public class QAPPackageManager {
    private static final QAPPackageManager INSTANCE = new QAPPackageManager();

    public static QAPPackageManager getInstance() {
        return INSTANCE;
    }

    /** How a deploy went: the package's folder when it succeeded. */
    public static class UnzipResult {
        public boolean success;
        public File absPath;
        public String errorMsg;
        public String stackPrint;
    }

    public File getRootDirectory() {
        return new File(QAP.getContext().getFilesDir(), "qap");
    }

    public File getLocalZipPackageRootDirectory() {
        return new File(getRootDirectory(), "zip");
    }

    /** The folder of a deployed package (it may not exist), or null for no package. */
    public File getInstalledPackage(String spaceId, String pluginId, String packageMD5) {
        if (TextUtils.isEmpty(packageMD5)) {
            return null;
        }
        return new File(getRootDirectory(), "installed" + File.separator + spaceId + File.separator + pluginId + File.separator + packageMD5);
    }

    public UnzipResult deployFullPackage(QAPApp app, File zip) {
        File target = getInstalledPackage(app.getSpaceId(), app.getId(), app.getPackageMD5());
        delete(target);
        return unzip(zip, target);
    }

    /** Lays the increment over the full package of packageMD5, copied first from the base package when missing. */
    public UnzipResult deployIncrementPackage(String spaceId, String pluginId, String basePackageMD5, String packageMD5, String incrPackageMD5, File zip) {
        File target = getInstalledPackage(spaceId, pluginId, packageMD5);
        File base = getInstalledPackage(spaceId, pluginId, basePackageMD5);
        try {
            if (!target.isDirectory() && base != null && base.isDirectory()) {
                copy(base.toPath(), target.toPath());
            }
        } catch (IOException e) {
            return failure(e);
        }
        if (!target.isDirectory()) {
            UnzipResult result = new UnzipResult();
            result.errorMsg = "NO_BASE_PACKAGE";
            return result;
        }
        return unzip(zip, target);
    }

    /** The file of the plugin's deployed package (else its folder) that a page's resource URL names, or null. */
    public File getLocalH5ResourceWithDefault(QAPApp app, Uri uri) {
        File folder = app.getPageFolder();
        String path = uri.getPath();
        if (folder == null || TextUtils.isEmpty(path)) {
            return null;
        }
        String base = folder.getAbsolutePath() + File.separator;
        File file = "file".equals(uri.getScheme()) && path.startsWith(base) ? new File(path) : new File(folder, path);
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        return file.isFile() && file.getAbsolutePath().startsWith(base) ? file : null;
    }

    private UnzipResult unzip(File zip, File target) {
        UnzipResult result = new UnzipResult();
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(new FileInputStream(zip));
            String root = target.getCanonicalPath() + File.separator;
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out);
                } finally {
                    h.a(out);
                }
            }
            result.success = target.isDirectory();
            result.absPath = target;
            result.errorMsg = result.success ? null : "EMPTY_PACKAGE";
            return result;
        } catch (IOException e) {
            QAPLogger.error("QAPPackageManager", "unzip " + zip, e);
            delete(target);
            return failure(e);
        } finally {
            h.a(in);
        }
    }

    private static UnzipResult failure(IOException e) {
        UnzipResult result = new UnzipResult();
        result.errorMsg = e.getClass().getSimpleName();
        result.stackPrint = String.valueOf(e.getMessage());
        return result;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(File file) {
        File[] children = file == null ? null : file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        if (file != null) {
            file.delete();
        }
    }
}
