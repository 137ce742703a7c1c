/*
 * Uploads local files as multipart form posts with OkHttp, making one blocking call per file.
 * doFeedbackUpload decodes and splits the comma-separated list and maps each entry to a local
 * path. It posts each file with the key, policy, access id and signature to host, and appends an
 * entry for every upload the server accepts. The callback gets the growing list after each
 * success, so it can see the same list several times.
 */
package com.sc.lazada.me.feedback.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.WorkerThread;

import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.microsoft.clarity.tj.d;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackUploadManager {
    private static final String TAG = "FeedbackUploadManager";

    /**
     * @param fileUrls 文件url地址，多个以个半角逗号隔开, 需要urlencode 串起来
     */
    @WorkerThread
    public static List<d> doFeedbackUpload(String accessId, String keyPrefix,String host,
                                                      String key, String policy, String signature, String fileUrls, AliyunOssFileNetManager.SsuUploadCallback ssuUploadCallback) {
        if (fileUrls == null) {
            return null;
        }
        // Decodes before splitting, so an encoded comma separates entries: "a%2Cb" becomes "a,b"
        // and gives two files.
        String[] files = Uri.decode(fileUrls).split(",");
        if (files == null) {
            return null;
        }
        final List<d> list = new ArrayList<>();
        String fileName;
        int length = files.length;
        for (int i = 0; i < length; i++) {
            String fileUrl = files[i];
            URL fileURL = null;
            // A string that is not a valid URL only logs the exception; fileUrl keeps its raw
            // value and still goes through the prefix check below.
            try {
                fileURL = new URL(fileUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (fileURL != null && fileURL.getHost() != null && fileURL.getHost().equals("jdylocal")) {
                fileUrl = fileURL.getQuery();
            } else if (fileUrl.startsWith("file://localpath=")) {
                fileUrl = fileUrl.substring("file://localpath=".length());
            }
            fileName = getFileName(fileUrl);

            File srcFile = new File(fileUrl);
            //创建okHttpClient对象
            OkHttpClient mOkHttpClient = new OkHttpClient();
            //创建一个Request
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), srcFile);
            // An empty key falls back to keyPrefix plus the file name, so prefix "fb/" and "a.png"
            // give "fb/a.png"; a non-empty key is used unchanged for every file in the batch. An
            // empty policy, access id or signature is sent as an empty string.
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("getTokenUrl", "mtop.oblaren.autofeedback.feedback.portal.oss.getConfig")
                    .addFormDataPart("bucketId", "oblaren-autofeedback")
                    .addFormDataPart("key", TextUtils.isEmpty(key) ? keyPrefix + fileName : key)
                    .addFormDataPart("policy", TextUtils.isEmpty(policy) ? "" : policy)
                    .addFormDataPart("OSSAccessKeyId", TextUtils.isEmpty(accessId) ? "" : accessId)
                    .addFormDataPart("x", "200")
                    .addFormDataPart("signature", TextUtils.isEmpty(signature) ? "" : signature)
                    .addFormDataPart("x-oss-object-acl", "public-read")
                    .addFormDataPart("file", fileName, fileBody)
                    .build();
            Request request = new Request.Builder()
                    .url(host)
                    .post(multipartBody)
                    .build();
            //创建一个Call
            Call call = mOkHttpClient.newCall(request);
            try {
                // execute runs synchronously, which is why the method is marked for a worker
                // thread; network errors land in the catch below and the loop moves on to the next
                // file.
                Response response = call.execute();
                Log.d(TAG, "doFeedbackUpload: " + response.body().string());
                // Failed responses are dropped silently and exceptions are only logged, so the
                // returned list can be shorter than the input.
                if (response.isSuccessful()) {
                    // The key is computed the same way as in the form, so the entry names the
                    // uploaded object. The extension comes from the file name and the MIME type is
                    // looked up from it, giving null when MimeTypeMap does not know the extension.
                    d uploadResult = new d();
                    uploadResult.a = TextUtils.isEmpty(key) ? keyPrefix + fileName : key;
                    uploadResult.b = fileName;
                    uploadResult.c = MimeTypeMap.getFileExtensionFromUrl(fileName);
                    uploadResult.d = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uploadResult.c);

                    list.add(uploadResult);
                    ssuUploadCallback.callback(list);
                }
            } catch (Exception ex) {
                Log.e(TAG, "doFeedbackUpload failed: " + fileUrl, ex);
            }
        }
        return list;
    }

    private static String getFileName(String fileUrl) {
        // Takes the text after the last separator: "/sdcard/a.png" gives "a.png", a string with no
        // separator is returned whole, and a trailing separator gives an empty name.
        int start = fileUrl.lastIndexOf(File.separator);
        String name = fileUrl;
        if (start >= 0) {
            name = fileUrl.substring(start + 1, fileUrl.length());
        }
        return name;
    }

    public interface SsuUploadCallback {
        void callback(List<d> dynamicUrls);
    }
}
