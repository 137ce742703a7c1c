/*
 * Moves files between the device and OSS object storage, using temporary STS credentials or a
 * signed form post. getObjectStream and getObjectStreamFromEndpoint download one object as a
 * stream. The upload methods take a URL-encoded, comma-separated list of local file references.
 * They turn each reference into a file path, upload it, and collect one d record for each success.
 * uploadWithConfig reads credentials from OssConfigManager and hands off to uploadFiles or
 * uploadFilesToBucket, while generateObjectKey, getBucketName and getFileName supply keys, buckets
 * and names. Uploads and token requests block, so they belong on a worker thread.
 */
package com.global.seller.center.middleware.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.WorkerThread;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.tj.d;
import com.microsoft.clarity.tj.f;
import com.microsoft.clarity.vj.b;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunOssFileNetManager {

    public static final String TAG = "AliyunOssFileNetManager";

    /**
     * Downloads one object synchronously from the endpoint chosen by
     * CountryLanguageHelper.isIndonesia(). On success it returns the open object stream, which the
     * caller must read and close; a client or service failure is logged and yields null, so
     * callers must null-check.
     */
    public static InputStream getObjectStream(String accessKeyId, String accessKeySecret, String securityToken, String bucket, String key) {
        String endpoint;
        if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
            endpoint = "https://oss-ap-southeast-5.aliyuncs.com";
        } else {
            endpoint = "https://oss-ap-southeast-1.aliyuncs.com";
        }

        // Nothing is cached: every call builds a new credential provider and client from the
        // caller's temporary keys.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();

        OSS oss = new OSSClient(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), endpoint, credentialProvider);
        GetObjectRequest getObj = new GetObjectRequest(bucket, key);
        getObj.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                AppLogger.debug("getobj_progress: " + currentSize + "  total_size: " + totalSize);
            }
        });

        try {
            GetObjectResult getObjectResult = oss.getObject(getObj);

            AppLogger.info("Content-Length", "" + getObjectResult.getContentLength());
            InputStream inputStream = getObjectResult.getObjectContent();
            AppLogger.info("ContentType", getObjectResult.getMetadata().getContentType());
            return inputStream;
        } catch (ClientException clientException) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {
            // 服务异常
            AppLogger.error("RequestId", serviceException.getRequestId());
            AppLogger.error("ErrorCode", serviceException.getErrorCode());
            AppLogger.error("HostId", serviceException.getHostId());
            AppLogger.error("RawMessage", serviceException.getRawMessage());
        }

        return null;
    }

    /**
     * Same download as getObjectStream, but the caller supplies the endpoint instead of the region
     * check; any client or service failure also yields null.
     */
    public static InputStream getObjectStreamFromEndpoint(String accessKeyId, String accessKeySecret, String securityToken, String endpoint, String bucket, String key) {

        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();

        OSS oss = new OSSClient(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), endpoint, credentialProvider);
        GetObjectRequest getObj = new GetObjectRequest(bucket, key);
        getObj.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                AppLogger.debug("getobj_progress: " + currentSize + "  total_size: " + totalSize);
            }
        });

        try {
            GetObjectResult getObjectResult = oss.getObject(getObj);

            AppLogger.info("Content-Length", "" + getObjectResult.getContentLength());
            InputStream inputStream = getObjectResult.getObjectContent();
            AppLogger.info("ContentType", getObjectResult.getMetadata().getContentType());
            return inputStream;
        } catch (ClientException clientException) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {
            // 服务异常
            AppLogger.error("RequestId", serviceException.getRequestId());
            AppLogger.error("ErrorCode", serviceException.getErrorCode());
            AppLogger.error("HostId", serviceException.getHostId());
            AppLogger.error("RawMessage", serviceException.getRawMessage());
        }

        return null;
    }

    /**
     * Uploads each referenced file as a multipart POST to a fixed bucket host, signed by the
     * caller's policy and signature instead of through the OSS SDK. The callback runs after every
     * file, not once at the end, and always gets the same list of successes so far. For that
     * reason callback must be non-null whenever fileUrls is.
     */
    @WorkerThread
    public static List<d> uploadSsuFiles(String accessKeyId, String accessKeySecret, String securityToken,
                                         String key, String bucketName, String policy, String signature,
                                         String fileUrls, SsuUploadCallback callback) {
        String allFileName = fileUrls;
        List<d> resultList = null;
        if (allFileName == null) {
            return resultList;
        }

        // Decoding happens before the split, so a percent-encoded comma inside the string also
        // separates entries.
        allFileName = Uri.decode(allFileName);
        String[] fileNameList = allFileName.split(",");
        if (fileNameList == null) {
            return resultList;
        }
        resultList = new ArrayList<>();
        for (String path : fileNameList) {
            URL parsedURL = null;
            // A plain file path is not a URL, so the constructor throws, parsedURL stays null, and
            // only the prefix check below can rewrite the path.
            try {
                parsedURL = new URL(path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (parsedURL != null && parsedURL.getHost() != null && parsedURL.getHost().equals("jdylocal")) {
                path = parsedURL.getQuery();
            } else if (path.startsWith("file://localpath=")) {
                path = path.substring(17);
            }

            String fileName = getFileName(path);
            File file = new File(path);
            OkHttpClient okHttpClient = new OkHttpClient();
            MediaType fileType = MediaType.parse("multipart/form-data");
            RequestBody fileBody = RequestBody.create(fileType, file);
            // The key field falls back to the bare file name when key is empty, and an empty
            // policy, access id or signature is sent as an empty string, so the form always
            // carries every field.
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("getTokenUrl", "mtop.oblaren.merchant.onboard.common.osstoken.get")
                    .addFormDataPart("key", TextUtils.isEmpty(key) ? fileName : key)
                    .addFormDataPart("policy", TextUtils.isEmpty(policy) ? "" : policy)
                    .addFormDataPart("OSSAccessKeyId", TextUtils.isEmpty(accessKeyId) ? "" : accessKeyId)
                    .addFormDataPart("success_action_status", "200")
                    .addFormDataPart("signature", TextUtils.isEmpty(signature) ? "" : signature)
                    .addFormDataPart("file", fileName, fileBody)
                    .build();

            Request request = new Request.Builder().url("https://sc-import-export.oss-ap-southeast-1.aliyuncs.com/")
                    .post(multipartBody)
                    .build();

            Response response = null;
            try {
                response = okHttpClient.newCall(request).execute();
                // The body is read here for logging, before the success check, so it is consumed
                // at this point.
                Log.d(TAG, "doSsuUpload11: " + response.body().string());

                // Only a 2xx response adds a record, and its first field gets the caller's key as
                // passed, even when the form sent the file name instead.
                if (response.isSuccessful()) {
                    d ossEvidenceObject = new d();
                    ossEvidenceObject.a = key;
                    ossEvidenceObject.b = fileName;
                    ossEvidenceObject.c = MimeTypeMap.getFileExtensionFromUrl(fileName);
                    ossEvidenceObject.d = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ossEvidenceObject.c);
                    resultList.add(ossEvidenceObject);
                }
            } catch (Exception e) {
                Log.e(TAG, "doSsuUpload failed: " + fileName, e);
            }
            callback.callback(resultList);
        }
        return resultList;
    }

    /**
     * Uploads each file through the OSS SDK to the given endpoint and bucket, with a fresh client
     * per file. Each object key is generateObjectKey(fileName), with prefix put in front when it
     * is non-null. A failed upload is printed and left out, so the list can be shorter than the
     * input; only a null fileUrls returns null.
     */
    @WorkerThread
    public static List<d> uploadFiles(String accessKeyId, String accessKeySecret, String securityToken, String endpoint, String bucket, String fileUrls, String prefix, boolean isContractFile) {
        String allFileName = fileUrls;
        List<d> resultList = null;
        if (allFileName == null) {
            return resultList;
        }

        allFileName = Uri.decode(allFileName);
        String[] fileNameList = allFileName.split(",");
        if (fileNameList == null) {
            return resultList;
        }
        resultList = new ArrayList<>();
        for (String path : fileNameList) {
            URL parsedURL = null;
            try {
                parsedURL = new URL(path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (parsedURL != null && parsedURL.getHost() != null && parsedURL.getHost().equals("jdylocal")) {
                path = parsedURL.getQuery();
            } else if (path.startsWith("file://localpath=")) {
                path = path.substring(17);
            }

            String fileName = getFileName(path);

            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);

            OSS oss = new OSSClient(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), endpoint, credentialProvider);

            String objKey = generateObjectKey(fileName);
            if (prefix != null) {
                objKey = prefix + objKey;
            }
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, objKey, path);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            putObjectRequest.setMetadata(objectMetadata);

            try {
                PutObjectResult putObjectResult = oss.putObject(putObjectRequest);
                String serverCallbackReturnBody = putObjectResult.getServerCallbackReturnBody();
                String eTag = putObjectResult.getETag();
                String requestId = putObjectResult.getRequestId();
                d ossEvidenceObject = new d();
                ossEvidenceObject.a = objKey;
                ossEvidenceObject.b = fileName;
                ossEvidenceObject.c = MimeTypeMap.getFileExtensionFromUrl(fileName);
                ossEvidenceObject.d = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ossEvidenceObject.c);

                String suffix = endpoint;
                if (suffix.startsWith("http")) {
                    suffix = "." + suffix.split("//")[1] + "/";
                } else {
                    suffix = "." + suffix + "/";
                }

                // Only contract files get a public URL; other records leave that field unset.
                if (isContractFile) {
                    ossEvidenceObject.e = "http://" + bucket + suffix + objKey;
                }

                resultList.add(ossEvidenceObject);
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

    /**
     * Like uploadFiles, except that the region check picks the endpoint and
     * getBucketName(isContractFile) picks the bucket, so the caller passes only credentials, files
     * and prefix.
     */
    @WorkerThread
    public static List<d> uploadFilesToBucket(String accessKeyId, String accessKeySecret, String securityToken, String fileUrls, String prefix, boolean isContractFile) {
        String allFileName = fileUrls;
        List<d> resultList = null;
        if (allFileName == null) {
            return resultList;
        }

        allFileName = Uri.decode(allFileName);
        String[] fileNameList = allFileName.split(",");
        if (fileNameList == null) {
            return resultList;
        }
        resultList = new ArrayList<>();
        for (String path : fileNameList) {
            URL parsedURL = null;
            try {
                parsedURL = new URL(path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (parsedURL != null && parsedURL.getHost() != null && parsedURL.getHost().equals("jdylocal")) {
                path = parsedURL.getQuery();
            } else if (path.startsWith("file://localpath=")) {
                path = path.substring(17);
            }

            String fileName = getFileName(path);

            String endpoint;
            if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
                endpoint = "https://oss-ap-southeast-5.aliyuncs.com";
            } else {
                endpoint = "https://oss-ap-southeast-1.aliyuncs.com";
            }

            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);

            OSS oss = new OSSClient(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), endpoint, credentialProvider);

            String objKey = generateObjectKey(fileName);
            if (prefix != null) {
                objKey = prefix + objKey;
            }
            PutObjectRequest putObjectRequest = new PutObjectRequest(getBucketName(isContractFile), objKey, path);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            putObjectRequest.setMetadata(objectMetadata);

            try {
                PutObjectResult putObjectResult = oss.putObject(putObjectRequest);
                String serverCallbackReturnBody = putObjectResult.getServerCallbackReturnBody();
                String eTag = putObjectResult.getETag();
                String requestId = putObjectResult.getRequestId();
                d ossEvidenceObject = new d();
                ossEvidenceObject.a = objKey;
                ossEvidenceObject.b = fileName;
                ossEvidenceObject.c = MimeTypeMap.getFileExtensionFromUrl(fileName);

                ossEvidenceObject.d = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ossEvidenceObject.c);
                if (isContractFile) {
                    // This URL uses getBucketName and a fixed host string, whatever endpoint was
                    // chosen above.
                    ossEvidenceObject.e = "http://" + getBucketName(isContractFile) + ".oss-ap-southeast-1.aliyuncs.com/" + objKey;
                }

                resultList.add(ossEvidenceObject);
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

    /**
     * Generate object key from input file name
     */

    public static String generateObjectKey(String fileName) {
        // Keys keep the last extension. For "photo.jpg" the key is f.f of the current time in
        // milliseconds without its first 8 characters, a hyphen, a random UUID and ".jpg", so f.f
        // must return at least 8 characters. A name with no dot, or whose only dot is at position
        // 0 such as ".profile", gets a bare UUID. A null or empty name is logged and returned
        // unchanged.
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.lastIndexOf(".") > 0) {
                String extentionName = fileName.substring(fileName.lastIndexOf(".") + 1);

                // random string
                String longTimeStr = System.currentTimeMillis() + "";
                String md5AsStr = f.f(longTimeStr);
                String md5Tmp = md5AsStr.substring(8);
                String uuidStr = UUID.randomUUID().toString();

                StringBuffer genKey = new StringBuffer();
                genKey.append(md5Tmp);
                genKey.append("-").append(uuidStr).append(".").append(extentionName);
                return genKey.toString();
            }
            return UUID.randomUUID().toString();
        } else {
            AppLogger.error(TAG, "generateObjectKeyFromName: fileName is null");
            return fileName;
        }
    }

    /**
     * Precedence: a daily environment wins over region, then the Indonesia region gets its own
     * buckets, and otherwise the defaults apply; at each level isContractFile picks between the
     * public name and the import-export name.
     */
    public static final String getBucketName(boolean isContractFile) {
        String bucketName = isContractFile ? "asc-public" : "sc-import-export";
        if (EnvConfig.isDaily()) {
            if (isContractFile) {
                bucketName = "asc-public-daily";
            } else {
                bucketName = "asc-daily";
            }
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
            if (isContractFile) {
                bucketName = "asc-public-id";
            } else {
                bucketName = "sc-import-export-id";
            }
        }
        return bucketName;
    }

    /**
     * Returns the same bucket name whether or not isContractFile is set.
     */
    public static final String getDefaultBucketName(boolean isContractFile) {
        if (isContractFile) {
            return "sc-import-export";
        }
        return "sc-import-export";
    }


    /**
     * Get file name from path
     */
    public static String getFileName(String path) {

        // Keeps the text after the last File.separator, so /sdcard/DCIM/a.jpg gives a.jpg; a path
        // with no separator comes back unchanged, and path must be non-null.
        int end = path.lastIndexOf(File.separator);
        String fin = null;
        if (end >= 0) {
            fin = path.substring(end + 1, path.length());
            path = fin;
        }
        return path;
    }

    /**
     * The request runs synchronously through syncRequest, so results reach the caller only through
     * baseListener and the method itself returns null. needSession is first set to true and then
     * replaced by whether the session has an id, so a logged-out user sends the request without a
     * session.
     */
    public static SsuUploadToken requestOssToken(IRemoteBaseListener baseListener) {

        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.oblaren.merchant.onboard.common.osstoken.get");
        request.setNeedEcode(true);
        request.setNeedSession(true);
        JSONObject param = new JSONObject();
        boolean isLogin = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getSessionId() != null ? true : false;
        request.setNeedSession(isLogin);
        try {
            param.put("bizCode", "seller");
            param.put("originalFileName", "test.png");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setData(param.toString());
        request.setVersion("1.0");

        MtopBusiness mtopBusiness = b.c(request);
        mtopBusiness.M0(baseListener).syncRequest();

        return null;
    }

    /**
     * Fetches a token through requestOssToken. On an API success it reads the token fields from
     * the nested data object, returning early when that object is missing; API failures are
     * logged, and transport and system errors are ignored.
     */
    @WorkerThread
    public static void refreshOssToken(String bizCode, String originalFileName, boolean retryOnError) {
        requestOssToken(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                if (mtopResponse.isApiSuccess()) {
                    JSONObject ossTokenObject = mtopResponse.getDataJsonObject().optJSONObject("data");
                    if (ossTokenObject == null) {
                        return;
                    }
                    String key = ossTokenObject.optString("key");
                    String signature = ossTokenObject.optString("signature");
                    String ossAccessKeyId = ossTokenObject.optString("accessId");
                    String policy = ossTokenObject.optString("policy");
                    String host = ossTokenObject.optString("host");
                    String cdnPrefix = ossTokenObject.optString("cdnPrefix");
                    String maxFileSize  = ossTokenObject.optString("maxFileSize");
                } else {
                    AppLogger.error(TAG, "refreshOSSToken: "+mtopResponse);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            }
        });
    }

    /**
     * Chooses a path by isTaiwanSettingPage(). When it is true, an empty endpoint or bucket is
     * filled in on the config object itself, with the regional default or getBucketName, and the
     * caller's prefix is replaced by config.prefix. Otherwise the key prefix is config.prefix
     * followed by the caller's prefix, so "cfg/" + "docs/" gives "cfg/docs/", and
     * uploadFilesToBucket picks the bucket and endpoint.
     */
    @WorkerThread
    public static List<d> uploadWithConfig(String fileUrls, String prefix, boolean isContractFile) {
        OssConfigManager.OssConfig config = OssConfigManager.getInstance().getConfig();

        if (com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {

            if (TextUtils.isEmpty(config.endpoint)) {
                if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia()) {
                    config.endpoint = "https://oss-ap-southeast-5.aliyuncs.com";
                } else {
                    config.endpoint = "https://oss-ap-southeast-1.aliyuncs.com";
                }
            }
            if (TextUtils.isEmpty(config.bucket)) {
                config.bucket = getBucketName(isContractFile);
            }
            prefix = config.prefix;
            return AliyunOssFileNetManager.uploadFiles(config.accessKeyId, config.accessKeySecret, config.securityToken, config.endpoint, config.bucket, fileUrls, prefix, isContractFile);
        } else {
            String objKeyPrefix = config.prefix + prefix;
            return AliyunOssFileNetManager.uploadFilesToBucket(config.accessKeyId, config.accessKeySecret, config.securityToken, fileUrls, objKeyPrefix, isContractFile);
        }
    }

    /**
     * Receives the list of successful uploads after each file in uploadSsuFiles.
     */
    public interface SsuUploadCallback {
        void callback(List<d> result);
    }
}
