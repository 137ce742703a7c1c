package com.global.seller.center.middleware.net.download;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads a file by URL into a local path through DownloadService: the stream gives the written
 * file, reporting the share written so far to the progress subscriber when one is given.
 */
public class Downloader {

    private static final Downloader INSTANCE = new Downloader();

    private final DownloadService service = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addCallAdapterFactory(new CallAdapter.Factory() {
                @Override
                public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                    if (getRawType(returnType) != Single.class) {
                        return null;
                    }
                    final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                    return new CallAdapter<Object, Single<Object>>() {
                        @Override
                        public Type responseType() {
                            return bodyType;
                        }

                        @Override
                        public Single<Object> adapt(Call<Object> call) {
                            return Single.fromCallable(() -> {
                                Response<Object> response = call.clone().execute();
                                if (!response.isSuccessful() || response.body() == null) {
                                    throw new IOException("HTTP " + response.code() + " " + call.request().url());
                                }
                                return response.body();
                            });
                        }
                    };
                }
            })
            .build()
            .create(DownloadService.class);

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public Single<File> download(String url, String path, ProgressSubscriber subscriber) {
        return service.download(url, null).map(body -> write(body, new File(path), subscriber));
    }

    private static File write(ResponseBody body, File file, ProgressSubscriber subscriber) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (subscriber != null && total > 0) {
                    subscriber.inProgress((float) written / total);
                }
            }
        }
        return file;
    }
}
