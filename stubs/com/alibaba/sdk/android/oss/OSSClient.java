package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * Stand-in for the OSS SDK's client. The object storage is a local folder: the system property
 * {@code oss.folder}, else the app's files folder "oss"; an object is the file {@code <bucket>/<key>}
 * there, and its file URL is {@link #localUrl}.
 */
public class OSSClient implements OSS {

    private final File root;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        String folder = System.getProperty("oss.folder");
        root = folder != null ? new File(folder) : new File(context.getFilesDir(), "oss");
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this(context, endpoint, credentialProvider);
    }

    private File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    /** The file URL of an object. */
    public String localUrl(String bucket, String key) {
        return Uri.fromFile(objectFile(bucket, key)).toString();
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        File target = objectFile(request.getBucketName(), request.getObjectKey());
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ClientException("upload failed: " + request.getUploadFilePath(), e);
        }
        return new PutObjectResult(UUID.randomUUID().toString(), Uri.fromFile(target).toString());
    }

    @Override
    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        File file = objectFile(request.getBucketName(), request.getObjectKey());
        if (!file.isFile()) {
            throw new ServiceException("NoSuchKey", "no object " + request.getObjectKey());
        }
        if (request.getProgressListener() != null) {
            request.getProgressListener().onProgress(request, file.length(), file.length());
        }
        try {
            return new GetObjectResult(new FileInputStream(file), file.length());
        } catch (IOException e) {
            throw new ClientException("download failed: " + request.getObjectKey(), e);
        }
    }
}
