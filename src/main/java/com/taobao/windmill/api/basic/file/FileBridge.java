/*
 * Exposes file operations to script callers through JSBridge: file info, a listing of the document
 * directory, removal, and saving a file into the document directory. Each incoming filePath is
 * taken as relative to the app directory, joined with File.separator, and checked with isInsideDir
 * before any access. Results go back through JSInvokeContext either as a map of size, createTime,
 * filePath or savedFilePath values, or as a status such as PARAM_ERR or FAILED. Paths returned to
 * callers are made relative again by getRelativePath.
 */
package com.taobao.windmill.api.basic.file;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.microsoft.clarity.yj0.a;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileBridge extends JSBridge {
    private static final String TAG = "FileBridge";
    private static final String TEMP = "tmp";
    private static final String DOC = "doc";
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_FILE_LIST = "fileList";
    private static final String KEY_SIZE = "size";
    private static final String KEY_CREATE_TIME = "createTime";
    private static final String KEY_SAVED_FILE_PATH = "savedFilePath";
    private static final String SHARE = "share";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the cap on the document directory after a save.
     */
    private static final long WMLAPP_MAX_DIR_SIZE = 10 * 1024 * 1024;


    /**
     * 获取文件信息
     * filePath: 文件路径
     */
    @JSBridgeMethod
    public void getFileInfo(Map<String, Object> params, JSInvokeContext context) {
        Map<String, Object> map = new ArrayMap<>();
        String filePath = (String) params.get(KEY_FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        // The caller's path is relative to the app directory, so "doc/a.txt" becomes "<app
        // dir>/doc/a.txt".
        filePath = getWMLFileManager(context).getWMLAppDirectory() + File.separator + filePath;
        // Canonical resolution turns a path such as "doc/../../x" into one outside the app
        // directory, and it is rejected here before any file is touched.
        if (!isInsideDir(getWMLFileManager(context).getWMLAppDirectory(), filePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        if (getWMLFileManager(context).isFileExists(filePath)) {
            File file = getWMLFileManager(context).j(filePath);
            // A missing file, a null File and a path outside the app directory all answer with the
            // same PARAM_ERR.
            if (file == null) {
                context.sendStatus(Status.PARAM_ERR);
                return;
            }
            map.put(KEY_SIZE, file.length());
            map.put(KEY_CREATE_TIME, file.lastModified());
            context.succeed(map);
        } else {
            context.sendStatus(Status.PARAM_ERR);
        }
    }

    /**
     * 获取文档目录下的文件列表
     * fileList: 文件列表，每项包含 size、createTime、filePath
     */
    @JSBridgeMethod
    public void getFileList(Map<String, Object> params, JSInvokeContext context) {
        List<Map> list = new ArrayList<>();
        Map<String, Object> map = new ArrayMap<>();
        // Only the document directory is listed. A null list answers FAILED, while an empty list
        // succeeds with an empty fileList.
        List<File> fileList = getWMLFileManager(context).l(getDocDir(context));
        if (fileList != null) {
            for (File file : fileList) {
                Map<String, Object> fileMap = new ArrayMap<>();
                fileMap.put(KEY_SIZE, file.length());
                fileMap.put(KEY_CREATE_TIME, file.lastModified());
                // Each entry's path is returned relative to the app directory, so it can be passed
                // back as filePath to getFileInfo or removeFile.
                fileMap.put(KEY_FILE_PATH, getRelativePath(file.getAbsolutePath(), context));
                list.add(fileMap);
            }
            map.put(KEY_FILE_LIST, list);
            context.succeed(map);
        } else {
            context.sendStatus(Status.FAILED);
        }
    }

    /**
     * 删除文件
     * filePath: 文件路径
     */
    @JSBridgeMethod
    public void removeFile(Map<String, Object> params, JSInvokeContext context) {
        String filePath = (String) params.get(KEY_FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        filePath = getWMLFileManager(context).getWMLAppDirectory() + File.separator + filePath;
        if (!isInsideDir(getWMLFileManager(context).getWMLAppDirectory(), filePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        if (getWMLFileManager(context).isFileExists(filePath)) {
            // A path that passes the checks but cannot be removed answers FAILED, which is
            // distinct from the PARAM_ERR sent for a file that does not exist.
            boolean result = getWMLFileManager(context).removeItem(filePath);
            if (result) {
                context.succeed(Status.SUCCESS);
                return;
            } else {
                context.sendStatus(Status.FAILED);
                return;
            }
        } else {
            context.sendStatus(Status.PARAM_ERR);
        }
    }



    /**
     * 保存文件到文档目录
     * filePath: 需要保存的文件的临时路径
     */
    @JSBridgeMethod
    public void saveFile(Map<String, Object> params, JSInvokeContext context) {
        Map<String, Object> map = new ArrayMap<>();
        String filePath = (String) params.get(KEY_FILE_PATH);
        // isCorrectPath limits the source to paths that begin with doc, tmp or share.
        if (TextUtils.isEmpty(filePath) || !isCorrectPath(filePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        String sourcePath = getWMLFileManager(context).getWMLAppDirectory() + File.separator + filePath;
        if (!isInsideDir(getWMLFileManager(context).getWMLAppDirectory(), sourcePath)) {
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        if (getWMLFileManager(context).isFileExists(sourcePath)) {
            // The limit adds the incoming file to the current document directory size. With 9.5
            // MiB already saved, a 600 KiB file gives about 10.09 MiB and fails, even when the
            // source already sits inside doc.
            if (getWMLFileManager(context).getFileLength(sourcePath) + getWMLAppDirSize(context) > WMLAPP_MAX_DIR_SIZE) {
                context.fail("Exceeds the size limit");
                return;
            }
            // Only the leading "doc/", "tmp/" or "share/" segment is stripped, so "tmp/img/a.png"
            // is saved as "<doc dir>/img/a.png". A path such as "docs/a" matches startsWith but
            // not the replacement, so it is kept whole.
            if (filePath.startsWith(DOC)) {
                filePath = filePath.replaceFirst(DOC + File.separator, "");
            } else if (filePath.startsWith(TEMP)) {
                filePath = filePath.replaceFirst(TEMP + File.separator, "");
            } else if (filePath.startsWith(SHARE)) {
                filePath = filePath.replaceFirst(SHARE + File.separator, "");
            }
            String newPath = getDocDir(context) + File.separator + filePath;
            // The destination is checked again against the document directory, because the
            // remaining path can still hold ".." segments.
            if (!isInsideDir(getDocDir(context), newPath)) {
                context.sendStatus(Status.PARAM_ERR);
                return;
            }
            boolean result = getWMLFileManager(context).moveItem(sourcePath, newPath);
            if (result) {

                // The saved path is reported relative to the app directory, in the same form
                // getFileList returns.
                map.put(KEY_SAVED_FILE_PATH, getRelativePath(newPath, context));
                context.succeed(map);
            } else {
                context.sendStatus(Status.FAILED);
            }
            return;
        } else {
            context.sendStatus(Status.PARAM_ERR);
        }
    }

    private String getDocDir(JSInvokeContext context) {
        return getWMLFileManager(context).getDocumentDirectory();
    }

    private String getSharedDir(JSInvokeContext context) {
        return getWMLFileManager(context).getSharedDocumentDirectory();
    }

    private String getTempDir(JSInvokeContext context) {
        return getWMLFileManager(context).getTemporaryDirectory();
    }

    /**
     * Both paths are canonicalized so that ".." segments and symbolic links resolve before the
     * comparison. Appending the separator to base keeps a sibling such as "/data/app2" from
     * matching a base of "/data/app". An IOException counts as outside.
     */
    private boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isCorrectPath(String filePath) {
        return !TextUtils.isEmpty(filePath) && (filePath.startsWith(DOC) || filePath.startsWith(TEMP) || filePath.startsWith(SHARE));
    }

    /**
     * Strips the first occurrence of the app directory plus separator. A path outside the app
     * directory comes back unchanged and absolute.
     */
    private String getRelativePath(String absolutePath, JSInvokeContext context) {
        return absolutePath.replaceFirst(getWMLFileManager(context).getWMLAppDirectory() + File.separator, "");
    }


    /**
     * Returns a.o() on every call, whatever the context.
     */
    private a getWMLFileManager(JSInvokeContext context) {
        return a.o();
    }

    /**
     * Only the document directory is measured, and this is the figure the WMLAPP_MAX_DIR_SIZE
     * check in saveFile adds to.
     */
    private long getWMLAppDirSize(JSInvokeContext context) {
        return getWMLFileManager(context).getDirLength(getWMLFileManager(context).getDocumentDirectory());
    }
}
