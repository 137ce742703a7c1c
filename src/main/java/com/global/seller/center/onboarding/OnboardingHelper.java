/*
 * Provides helpers for onboarding document capture. They check URLs, start the camera with a temp
 * output file, pick the runtime permissions for the SDK level, and save or load a per-user draft.
 * Draft files live in the app's private storage and are named doc_draft_ plus the session user id.
 */
package com.global.seller.center.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.FileCopyUtils;
import com.global.seller.center.middleware.kit.utils.TempFileUtils;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.session.api.ISessionService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;


import toast.ToastUtils;

import appcontext.AppContextHolder;

import service.ServiceLocator;

public class OnboardingHelper {

    /**
     * requestCode starts at -1 as a "no request" value.
     */
    public static int requestCode = -1;

    public static String imagePath = "";

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * A null return means there is no SD card, no camera feature, or no temp file could be
     * created; a toast is shown for the first two.
     */
    public static String openCamera(Context context, int reqCode) {
        if (!FileCopyUtils.hasSdcard()) {
            ToastUtils.showToast(context, R.string.global_onboarding_no_sdcard);
            return null;
        }

        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            ToastUtils.showToast(context, R.string.global_onboarding_no_carmera);
            return null;
        }

        File imageFile = TempFileUtils.createTempFile(context.getExternalCacheDir().getAbsolutePath(), ".jpg");
        if (imageFile == null) {
            return null;
        }
        String imagePath = imageFile != null ? imageFile.getAbsolutePath() : "";
        // The file path is fixed before the permission chain is built, and startCameraIntent and
        // showPermissionDenied are handed to it as callbacks.
        com.microsoft.clarity.si.a.b(context, getCameraPermissions())
                .g("You need permission to access album")
                .i(() -> startCameraIntent(context, imageFile, reqCode))
                .h(() -> showPermissionDenied(context))
                .d();
        // The static imagePath and the return value hold the same path.
        OnboardingHelper.imagePath = imagePath;
        return imagePath;
    }

    public static void startCameraIntent(Context context, File imageFile, int reqCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the output must be a content URI from the FileProvider whose authority is
        // the package name + ".fileprovider". The write grant lets the camera app write to it.
        // Older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,  FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        }

        intent.putExtra("mime_type", "image/jpeg");
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        ((Activity) context).startActivityForResult(intent, reqCode);
    }

    public static void showPermissionDenied(Context context) {
        ToastUtils.showToast(context, context.getString(R.string.global_onboarding_permission_denied));
    }

    /**
     * API 33 and up asks for the media read permissions, API 29 to 32 asks for the storage read
     * permission, and older versions also ask for storage write. Every branch includes CAMERA.
     */
    public static String[] getCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
        } else {
            return new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
        }
    }

    public static List<UIEntity> loadDraft() {
        try {
            ISessionService sessionService = ServiceLocator.getInstance().getService(ISessionService.class);
            // For example, user id 42 maps to the file "doc_draft_42", so each user reads only
            // their own draft.
            String filename = "doc_draft" + "_" + sessionService.getUserId();
            try (FileInputStream fis = AppContextHolder.getContext().openFileInput(filename);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // The list is read back by Java serialization, so UIEntity must stay compatible
                // with the saved form.
                return (List<UIEntity>) ois.readObject();
            }
        } catch (Exception ex) {
        }
        // A missing file, a failed read or any other exception gives null without a log.
        return null;
    }

    public static void saveDraft(List<UIEntity> draft) {
        try {
            ISessionService sessionService = ServiceLocator.getInstance().getService(ISessionService.class);
            String filename = "doc_draft" + "_" + sessionService.getUserId();
            try (FileOutputStream fos = AppContextHolder.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                // Each save replaces the whole file, because openFileOutput with MODE_PRIVATE
                // truncates it.
                oos.writeObject(draft);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
