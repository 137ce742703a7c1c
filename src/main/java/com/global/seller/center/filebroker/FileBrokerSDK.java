package com.global.seller.center.filebroker;

import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

/**
 * Uploads files for a business module (its biz code names the upload) through the uploader; each
 * file's result comes back to the callback.
 */
public class FileBrokerSDK {

    public interface Callback {
        void onSuccess(String business, FileBrokerUploadResult result);

        void onFail(String business, Throwable throwable);

        void onTimeout(String business, Throwable throwable);
    }

    public static Disposable upload(Class<? extends IFileBrokerModule> module, Map<String, String> extraParams,
                                    final Callback callback, String... paths) {
        IFileBrokerModule broker = IFileBrokerModule.ModuleRegistry.getModule(module);
        final String business = broker == null ? module.getSimpleName() : broker.getBizCode();
        final AtomicBoolean disposed = new AtomicBoolean();
        for (final String path : paths) {
            IUploaderTask task = new IUploaderTask() {
                @Override
                public String getFilePath() {
                    return path;
                }

                @Override
                public String getFileType() {
                    String name = new File(path).getName();
                    return name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                }

                @Override
                public String getBizType() {
                    return business;
                }

                @Override
                public Map<String, String> getMetaInfo() {
                    return extraParams;
                }
            };
            UploaderCreator.get().uploadAsync(task, new ITaskListener() {
                public void onWait(IUploaderTask t) { }

                public void onStart(IUploaderTask t) { }

                public void onProgress(IUploaderTask t, int progress) { }

                public void onPause(IUploaderTask t) { }

                public void onResume(IUploaderTask t) { }

                public void onCancel(IUploaderTask t) { }

                public void onSuccess(IUploaderTask t, ITaskResult result) {
                    if (!disposed.get() && callback != null) {
                        FileBrokerUploadResult upload = new FileBrokerUploadResult();
                        upload.url = result.getFileUrl();
                        upload.fileName = new File(path).getName();
                        callback.onSuccess(business, upload);
                    }
                }

                public void onFailure(IUploaderTask t, TaskError error) {
                    if (!disposed.get() && callback != null) {
                        callback.onFail(business, new Exception(error.code + ": " + error.info));
                    }
                }
            }, null);
        }
        return new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }
}
