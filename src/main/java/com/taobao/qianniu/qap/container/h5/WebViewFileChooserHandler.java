/*
 * Serves a web page's file-upload request by launching a capture or picker activity and handing
 * the chosen Uri back to the page. showFileChooser reads the accept type and capture hint, builds
 * a camera, camcorder, microphone or system-chooser intent, and launches it through the host's
 * Callback. The host later reports the outcome to whenActivityResult, which answers the pending
 * ValueCallback and clears it. createCameraIntent stores a target JPEG path in capturePath; that
 * path is used when the camera returns RESULT_OK with no data intent. If the first launch finds no
 * activity, startChooser retries with the generic chooser and sets fallbackPending, which makes
 * whenActivityResult swallow a following cancel.
 */
package com.taobao.qianniu.qap.container.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.microsoft.clarity.resources.R;
import com.taobao.qianniu.qap.QAP;

import java.io.File;

/**
 * webview的文件选择响应器
 */
public class WebViewFileChooserHandler implements OnActivityLifeCycleCallback {

    /**
     * Host that starts the activity for a result and receives this handler so the outcome can be
     * routed back; whenActivityDestroy sets it to null.
     */
    public Callback chooserCallback;

    /**
     * The page's single pending request; replacing it in showFileChooser or destroying the
     * activity first answers the old one with null.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Reset to null for each request and overwritten by every createCameraIntent call, so the last
     * camera intent built decides which file whenActivityResult looks for.
     */
    public String capturePath;
    /**
     * True from the moment startChooser retries with the generic chooser until the next result;
     * while it is true, a RESULT_CANCELED is consumed without answering fileCallback.
     */
    public boolean fallbackPending;
    /**
     * Set once a result has passed the fallback-cancel check; nothing here sets it back to false.
     */
    public boolean resultReceived;


    public WebViewFileChooserHandler(Callback callback) {
        this.chooserCallback = callback;
    }

    /**
     * 文件选择触发
     */
    public void showFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {

        // Answering the previous callback with null completes the page's earlier request before
        // the new one takes its place.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        fileCallback = callback;
        String[] types = acceptType.split(";");
        String fileSource = types[0];
        String sources = "filesystem";

        // A non-empty capture wins outright, except that the literal "filesystem" lets a capture=
        // segment decide below; an empty capture keeps "filesystem" and skips that scan.
        if (capture.length() > 0) {
            sources = capture;
        }

        if (capture.equals("filesystem")) {
            for (String type : types) {
                String[] values = type.split("=");
                if (values.length == 2 && "capture".equals(values[0])) {
                    sources = values[1];
                }
            }
        }

        // Clears any path from an earlier request; the image and generic branches set it again
        // through createCameraIntent.
        capturePath = null;

        // MIME types are compared exactly, so "image/png" or an empty type falls through to the
        // generic chooser at the end.
        if (fileSource.equals("image/*")) {
            if (sources.equals("camera")) {
                Intent chooser = createCameraIntent();
                startChooser(chooser);
            } else {
                // Offers the camera as an extra choice beside a picker limited to images, which
                // becomes the chooser's main EXTRA_INTENT.
                Intent contentSelectionIntent = createCameraIntent();
                Intent chooserIntent = createChooserIntent(contentSelectionIntent);
                Intent intentContent = createContentIntent("image/*");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intentContent);
                startChooser(chooserIntent);
            }
        } else if (fileSource.equals("video/*")) {
            if (sources.equals("camcorder")) {
                Intent chooser = createVideoCaptureIntent();
                startChooser(chooser);
            } else {
                Intent selectionIntent = createVideoCaptureIntent();
                Intent chooserIntent = createChooserIntent(selectionIntent);
                Intent intentContent = createContentIntent("video/*");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intentContent);
                startChooser(chooserIntent);
            }
        } else if (fileSource.equals("audio/*")) {
            if (sources.equals("microphone")) {
                Intent chooser = createAudioCaptureIntent();
                startChooser(chooser);
            } else {
                Intent selectionIntent = createAudioCaptureIntent();
                Intent chooserIntent = createChooserIntent(selectionIntent);
                Intent intentContent = createContentIntent("audio/*");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intentContent);
                startChooser(chooserIntent);
            }
        } else {
            Intent chooser = createFileChooserIntent();
            startChooser(chooser);
        }
    }

    /**
     * 开始文件选择器
     */
    public final void startChooser(Intent chooser) {

        try {
            chooserCallback.startFileChooserActivityForResult(chooser, WebViewFileChooserHandler.this);

        } catch (ActivityNotFoundException e) {
            try {
                fallbackPending = true;
                chooserCallback.startFileChooserActivityForResult(createFileChooserIntent(), WebViewFileChooserHandler.this);

            } catch (ActivityNotFoundException e2) {
                Toast.makeText(QAP.getContext(), R.string.webview_upload_is_disabled, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 当Activity销毁时清除替身作用
     */
    @Override
    public void whenActivityDestroy() {

        // Afterwards the host reference is gone and the page's pending request has been answered
        // with null.
        if(chooserCallback != null){
            chooserCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }

    }

    /**
     * 文件选择结果回调
     */
    @Override
    public void whenActivityResult(int resultCode, Intent intent) {

        // A cancel that arrives while the fallback is pending only clears the flag and returns,
        // leaving fileCallback unanswered.
        if (resultCode == Activity.RESULT_CANCELED && fallbackPending) {
            fallbackPending = false;
            return;
        }

        Uri result = null;

        // Data is read only on RESULT_OK; any other code, or a null intent, leaves result null
        // unless the camera file below applies.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // 若资源加载错误, 手动添加文件到文件过滤器. 这是针对相机的特殊情况。
        if (result == null && intent == null && !TextUtils.isEmpty(capturePath) && resultCode == Activity.RESULT_OK) {
            File file = new File(capturePath);
            if (file.exists()) {
                result = Uri.fromFile(file);
                QAP.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
        }

        // The callback is answered once and cleared, so a later result with no new request reaches
        // nobody.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
        resultReceived = true;
        fallbackPending = false;
    }

    /**
     * 弹出窗创建源定义
     */
    public final Intent createChooserIntent(Intent... extraIntents) {
        // Callers add the main EXTRA_INTENT themselves; the intents passed here are listed as
        // additional choices under the fixed title "Choose File".
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        chooser.putExtra(Intent.EXTRA_TITLE, "Choose File");
        return chooser;
    }

    /**
     * 文件选择器
     */
    public final Intent createFileChooserIntent() {
        // Any openable type is the main target, with camera, video and audio capture offered
        // beside it; building the camera intent also sets capturePath as a side effect.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        Intent chooser = createChooserIntent(createCameraIntent(), createVideoCaptureIntent(), createAudioCaptureIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        return chooser;
    }

    /**
     * 摄影定义
     */
    public final Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates DCIM/browser-photos if needed and points capturePath at a file named from the
        // current millisecond, such as <DCIM>/browser-photos/<currentTimeMillis>.jpg; each call
        // replaces the previous path.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = new File(path.getAbsolutePath() + File.separator + "browser-photos");
        dir.mkdirs();
        capturePath = dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
        return cameraIntent;
    }

    /**
     * 视频捕获
     */
    public final Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /**
     * 音频捕获
     */
    public final Intent createAudioCaptureIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    /**
     * 创建内容Intent
     */
    public final Intent createContentIntent(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        return intent;
    }

    /**
     * 文件选择回调器
     */
    public interface Callback {
        /**
         * Receives this handler so the activity result and destroy events can be routed back to
         * it.
         */
        void startFileChooserActivityForResult(Intent intent, OnActivityLifeCycleCallback handler);
    }


    /**
     * 获取文件选择器回调
     */
    public Callback getCallback() {
        return chooserCallback;
    }

    /**
     * 获取相机拍摄路径
     */
    public String getCapturePath() {
        return capturePath;
    }

    /**
     * 是否已经成功收到系统返回的文件选择回执信息
     */
    public boolean isResultReceived() {
        // Reports whether whenActivityResult has finished at least once; a swallowed fallback
        // cancel does not count.
        return resultReceived;
    }
}
