// Stand-in for the file uploader SDK (com.uploader). There is no upload server here: an upload copies
// the file into a local folder (system property "uploads", default <tmp>/uploads/<biz type>) and
// answers with that copy's file: URL.
package com.uploader.export;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploaderCreator {
    private static final IUploaderManager MANAGER = new IUploaderManager() {
        @Override
        public boolean uploadAsync(final IUploaderTask task, final ITaskListener listener, Handler handler) {
            final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            target.post(() -> {
                listener.onStart(task);
                File source = new File(task.getFilePath());
                File folder = new File(System.getProperty("uploads", new File(System.getProperty("java.io.tmpdir"), "uploads").getPath()),
                        String.valueOf(task.getBizType()));
                try {
                    folder.mkdirs();
                    File copy = new File(folder, source.getName());
                    Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    final String url = Uri.fromFile(copy).toString();
                    listener.onSuccess(task, () -> url);
                } catch (Exception e) {
                    listener.onFailure(task, new TaskError("UPLOAD_FAILED", String.valueOf(e.getMessage())));
                }
            });
            return true;
        }

        @Override
        public boolean cancelAsync(IUploaderTask task) {
            return false;
        }
    };

    public static IUploaderManager get() {
        return MANAGER;
    }
}
