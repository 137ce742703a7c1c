package com.global.seller.center.filebroker;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads local files for a business module (its biz code names the bucket) to the object
 * storage, each file on its own, off the main thread; each file's result, failure or timeout
 * comes back on the main thread with the file's path. Disposing the returned handle drops the
 * uploads' callbacks. The extra parameters (the business name) are for the broker's server, which
 * the local object storage stand-in does not have.
 */
public class FileBrokerSDK {

    private static final long TIMEOUT_SECONDS = 60;

    public interface Callback {
        void onSuccess(String path, FileBrokerUploadResult result);

        void onFail(String path, Throwable error);

        void onTimeout(String path, Throwable error);
    }

    public static Disposable upload(Class<? extends IFileBrokerModule> moduleClass, Map<String, String> extraParams,
                                    final Callback callback, String... paths) {
        IFileBrokerModule module = IFileBrokerModule.ModuleRegistry.getModule(moduleClass);
        final String bizCode = module == null ? moduleClass.getSimpleName() : module.getBizCode();
        CompositeDisposable uploads = new CompositeDisposable();
        for (final String path : paths) {
            uploads.add(Single.fromCallable(() -> put(bizCode, path))
                    .subscribeOn(Schedulers.io())
                    .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .observeOn(com.microsoft.clarity.gn0.a.c())
                    .subscribe(result -> callback.onSuccess(path, result), error -> {
                        if (error instanceof TimeoutException) {
                            callback.onTimeout(path, error);
                        } else {
                            callback.onFail(path, error);
                        }
                    }));
        }
        return uploads;
    }

    private static FileBrokerUploadResult put(String bizCode, String path) throws Exception {
        String key = AliyunOssFileNetManager.generateObjectKey(AliyunOssFileNetManager.getFileName(path));
        FileBrokerUploadResult result = new FileBrokerUploadResult();
        result.url = new OSSClient(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), null, null)
                .putObject(new PutObjectRequest(bizCode, key, path)).getServerCallbackReturnBody();
        return result;
    }
}
