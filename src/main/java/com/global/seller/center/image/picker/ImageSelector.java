/*
 * Lets a caller pick images from an in-app gallery picker or from the camera, then returns them as
 * JSON through an IImageCallBack. select reads the JSON options into fields, stores the callback
 * and opens the gallery. openGallery and openCamera run a permission request, set requestCode and
 * start an activity for a result. onActivityResult routes request code 100 or 200 into
 * convertAndReturn, which compresses files on a background task and hands buildResultJson output
 * to the callback. The callback, size limits, quality and camera path are fields shared across
 * these calls, so results use whatever the latest select or camera launch stored.
 */
package com.global.seller.center.image.picker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.global.seller.center.image.Utils;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerActivity;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.image.api.services.ISelectService;
import com.global.seller.center.image.preview.wdiget.MultiBtnsDialog;
import com.global.seller.center.image.upload.IsvAttachmentMeta;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.kit.utils.FileCopyUtils;
import com.global.seller.center.middleware.kit.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import compress.CompressResult;
import compressor.ImageCompressor;
import imagetools.PermissionConfig;
import logging.Logger;
import module.ActivityModule;
import service.ServiceLocator;
import tasks.BackgroundTasks;

public class ImageSelector extends ActivityModule implements ISelectService {

    /**
     * Request code of the picker launched last: 100 for the gallery, 200 for the camera. It is set
     * inside the permission-granted runnable just before startForResult, so getRequestCode matches
     * the pending result.
     */
    public int requestCode;
    /**
     * Receives fail(2, message) on cancel or error and success(json) with results; every call site
     * checks for null first.
     */
    public IImageCallBack callback;
    /**
     * Parsed from the comma-separated "actions" option; showSourceDialog treats 0 as camera and 1
     * as gallery and ignores other values. Null when the option is absent or unparseable.
     */
    public int[] actionTypes;
    /**
     * -1 means no source chosen yet; the source dialog's dismiss listener reports a cancel only
     * while this is negative.
     */
    public int selectedAction = -1;
    /**
     * Maximum number of photos, passed to the picker as the "limit" extra.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * maxWidth, maxHeight and quality all start at -1 and are passed unchanged to
     * ImageCompressor.compress for each picked file.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    public int quality = -1;
    /**
     * Parsed from the "filetype" option; keeps 0 until a value parses.
     */
    public int contentFilterType;

    /**
     * Absolute path of the file the camera writes into; set before the capture intent starts and
     * cleared once the 200 result reads it.
     */
    public String cameraFilePath;

    /**
     * Holds the runnable that showSourceDialog posts to show the dialog 300 ms later.
     */
    public Runnable dismissCheckRunnable;

    public ImageSelector(Activity activity) {
        super(activity);
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void onActivityResult(int currentRequestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, for either request code, is reported as a cancel, and
        // the early return also skips super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.operator_canceled));
            }
            return;
        }

        switch (currentRequestCode) {
            case 100: // select pic from picker activity ok callback.
                // A non-empty photo list wins; the "k_video_path" extra is only checked when no
                // photos came back.
                ArrayList<String> list = data.getStringArrayListExtra("k_photo_list");
                if (list != null && list.size() > 0) {
                    String[] paths = new String[list.size()];
                    // toArray fills the pre-sized array, so paths keeps the list's order.
                    paths = data.getStringArrayListExtra("k_photo_list").toArray(paths);
                    convertAndReturn(
                            paths,
                            maxWidth, maxHeight, quality
                    );
                } else if (!TextUtils.isEmpty(data.getStringExtra("k_video_path"))) {
                    // mkdirs returns false when the folder already exists, so isDirectory lets an
                    // existing videos folder pass too.
                    File videoDir = new File(activity.getExternalCacheDir() + "/videos");
                    if (videoDir.mkdirs() || videoDir.isDirectory()) {
                        IDynamicService dynamicService = ServiceLocator.getInstance().getService(IDynamicService.class);
                        // Video processing starts only after the "photoeditor" dynamic module has
                        // launched; VideoProcessTask gets the source path and the output folder
                        // and reports through the same callback.
                        dynamicService.launch(activity, "photoeditor", new OnLaunchListener() {
                            @Override
                            public void onSuccess() {
                                (new VideoProcessTask(activity,
                                        callback)).execute(new String[]
                                        {data.getStringExtra("k_video_path"), videoDir.getPath()});
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }
                }
                break;
            case 200:
                // The camera result carries no path, so the file chosen in openCamera is used;
                // clearing the field keeps a later result from reusing it.
                String[] paths = new String[]{cameraFilePath};
                cameraFilePath = null;
                convertAndReturn(
                        paths,
                        maxWidth, maxHeight, quality
                );
                break;
            default:
                break;
        }
        // Reached only for OK results, after this class has handled its own request codes.
        super.onActivityResult(currentRequestCode, resultCode, data);
    }

    @Override
    public void select(final JSONObject json, IImageCallBack callback) {
        this.callback = callback;
        // With a JSON object, a missing key gives null and that field keeps its current value;
        // with no JSON, the defaults shown here are parsed instead.
        String lim = json != null ? json.getString("limit") : Integer.toString(Integer.MAX_VALUE);
        String maxW = json != null ? json.getString("maxWidth") : "-1";
        String maxH = json != null ? json.getString("maxHeight") : "-1";
        String repr = json != null ? json.getString("representation") : "-1";
        String filetype = json != null ? json.getString("filetype") : "-1";
        String artwork = json != null ? json.getString("artwork") : null;
        if (lim != null) {
            try {
                // A value that does not parse is ignored and the field keeps its previous value;
                // the same holds for each option below.
                limit = Integer.parseInt(lim);
            } catch (Exception e) {
            }
        }
        Logger.debug("ModuleSelectFiles", "action -- lim " + limit);

        if (maxW != null) {
            try {
                maxWidth = Integer.parseInt(maxW);
            } catch (Exception e) {
            }
        }
        Logger.debug("ModuleSelectFiles", "action -- maxW " + maxWidth);

        if (maxH != null) {
            try {
                maxHeight = Integer.parseInt(maxH);
            } catch (Exception e) {
            }
        }
        Logger.debug("ModuleSelectFiles", "action -- maxH " + maxHeight);

        if (repr != null) {
            try {
                // representation is a fraction scaled to a percentage: "0.8" gives (int)(0.8 ×
                // 100) = 80.
                quality = (int) (Float.parseFloat(repr) * 100);
            } catch (Exception e) {
            }
        }
        Logger.debug("ModuleSelectFiles", "action -- qualityStr " + quality);

        if (filetype != null) {
            try {
                contentFilterType = Integer.parseInt(filetype);
            } catch (Exception e) {
            }
        }
        Logger.debug("ModuleSelectFiles", "action -- eCloudContentFilterType " + contentFilterType);

        if (json != null) {
            String actions = json.getString("actions");
            // Null actions or a bad list leaves actionTypes null.
            actionTypes = parseActionTypes(actions);
        } else {
            actionTypes = null;
        }

        // Because this is non-negative, the source dialog's dismiss listener will not report a
        // cancel after select.
        selectedAction = 1; // 默认从相册选择

        // Goes straight to the gallery; showSourceDialog is not used on this path.
        openGallery(limit);
    }

    public final void convertAndReturn(final String[] paths, final int maxW, final int maxH, final int quality) {
        // Null or empty input fails as a cancel at once, on the calling thread, without starting
        // background work.
        if (paths == null || paths.length == 0) {
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.operator_canceled));
            }
            return;
        }
        // Copying and compression run on a background task, so the callback's success or fail is
        // invoked from that background thread.
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                List<IsvAttachmentMeta> metas = convertLocalFiles(paths, maxW, maxH, quality);
                // No metas at all is reported the same way as a user cancel.
                if (metas == null || metas.size() == 0) {
                    if (callback != null) {
                        callback.fail(2,
                                AppContextHolder.getContext().getString(R.string.operator_canceled));
                    }
                } else {
                    JSONObject returnObject = buildResultJson(metas);
                    if (callback != null) {
                        callback.success(returnObject.toString());
                    }
                }
            }
        }, "converLocalFileToIsvAttachmentMeta");
    }

    @WorkerThread
    public final List<IsvAttachmentMeta> buildAttachmentMetas(String[] paths, int maxW, int maxH, int quality) {
        if (paths == null || paths.length == 0) {
            return null;
        }
        List<IsvAttachmentMeta> metas = new ArrayList<>();

        for (String path : paths) {
            if (path.startsWith("content://")) {
                path = Utils.copyUriToCache(Uri.parse(path));
            }
            IsvAttachmentMeta meta = new IsvAttachmentMeta();
            meta.setAttachmentType(IsvAttachmentMeta.AttachmentType.LOCAL);
            meta.setLocalPath(path);

            if (!FileTools.shouldSkipCompress(path)) {
                CompressResult compressResult = ImageCompressor.compress(path, maxW, maxH, quality);
                meta.setHeight(compressResult.height);
                meta.setWidth(compressResult.width);
                meta.setSize(compressResult.size);
                meta.setLocalPath(compressResult.path);
            }

            metas.add(meta);
        }

        return metas;
    }

    @WorkerThread
    public List<IsvAttachmentMeta> convertLocalFiles(String[] paths, int maxW, int maxH, int quality) {
        return buildAttachmentMetas(paths, maxW, maxH, quality);
    }

    /**
     * Builds three index-aligned arrays: res holds each uri string, ext holds a local URL or ""
     * for non-local metas, and resNew holds an object per meta; null metas are skipped in all
     * three. Two local metas give res, ext and resNew of length 2 each, plus type "photo". Any
     * exception returns null.
     */
    public JSONObject buildResultJson(List<IsvAttachmentMeta> list) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            JSONArray res = new JSONArray();
            JSONArray ext = new JSONArray();
            JSONArray resNew = new JSONArray();
            for (IsvAttachmentMeta cur : list) {
                if (cur == null) {
                    continue;
                }
                JSONObject curJsonObject = new JSONObject();
                curJsonObject.put("uri", cur.toUriString());
                res.add(cur.toUriString());

                if (cur.getAttachmentType() == IsvAttachmentMeta.AttachmentType.LOCAL) {
                    // The local URL is a fixed prefix followed by the encoded local path from
                    // setLocalPathEncode.
                    ext.add("https://jdylocal?" + cur.setLocalPathEncode());
                    curJsonObject.put("url", "https://jdylocal?" + cur.setLocalPathEncode());
                    curJsonObject.put("width", cur.getWidth());
                    curJsonObject.put("height", cur.getHeight());
                    curJsonObject.put("size", cur.getSize());
                } else {
                    ext.add("");
                }

                resNew.add(curJsonObject);
            }

            result.put("ext", ext);
            result.put("res", res);
            result.put("resNew", resNew);
            result.put("type", "photo");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Checks for external storage, then for a camera; either failure shows a toast and fails the
     * callback with the same text. Otherwise a permission request runs, and its granted runnable
     * launches the capture while its denied runnable shows a message and fails the callback.
     */
    public final void openCamera() {
        if (!FileCopyUtils.hasSdcard()) {
            showToast(R.string.no_sdcard_forbid_op);
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.no_sdcard_forbid_op));
            }
            return;
        } else if (!hasFeature(PackageManager.FEATURE_CAMERA)) {
            showToast(R.string.no_carmera_forbid_op);
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.no_carmera_forbid_op));
            }
            return;
        }

        com.microsoft.clarity.si.a.b(activity, PermissionConfig.getPermissions())
                .g(activity.getString(R.string.lazada_plugin_camera_permission_request_hint))
                .i(new Runnable() {
                    @Override
                    public void run() {
                        requestCode = 200;

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full image to this file through EXTRA_OUTPUT; if
                        // the file can't be created, only an error is logged.
                        File imgFile = StorageUtils.createFile("/qianniu/picture", ".jpg");
                        if (imgFile == null) {
                            Logger.error("ModuleSelectFiles", "拍照发送时，无法创建照片文件");
                            return;
                        }
                        cameraFilePath = imgFile.getAbsolutePath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
                        intent.putExtra("mime_type", "image/jpeg");
                        startForResult(intent, 200);
                    }
                }).h(new Runnable() {
            @Override
            public void run() {
                showMessage(activity.getString(
                        R.string.lazada_plugin_camera_permission_request_failed));
                if (callback != null) {
                    callback.fail(2,
                            AppContextHolder.getContext().getString(R.string.lazada_plugin_camera_permission_request_failed));
                }
            }
        }).d();
    }

    /**
     * Turns "0,1" into {0, 1}. Any entry that fails to parse voids the whole list: "0,x" gives
     * null, and "" gives null because parseInt("") throws.
     */
    public int[] parseActionTypes(String originActions) {
        if (originActions == null) {
            return null;
        }
        try {
            String[] arr = originActions.split(",");
            // split drops trailing empty strings, so input such as "," yields an empty array and
            // returns null here.
            if (arr.length == 0) {
                return null;
            }
            int[] actions = new int[arr.length];
            for (int i = 0; i < arr.length; i++) {
                actions[i] = Integer.parseInt(arr[i]);
            }
            return actions;
        } catch (Exception e) {
            e.printStackTrace();
            // parse错误，按照未传actions字段处理
            return null;
        }
    }

    /**
     * Fails at once with a toast when external storage is missing; otherwise, after the permission
     * request is granted, it opens PhotoPickerActivity with the limit under request code 100.
     */
    public final void openGallery(int limit) {
        if (!FileCopyUtils.hasSdcard()) {
            showToast(R.string.no_sdcard_forbid_op);
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.no_sdcard_forbid_op));
            }
            return;
        }
        final int finalLimit = limit;
        com.microsoft.clarity.si.a.b(activity, PermissionConfig.getPermissions())
                .g(activity.getResources().getString(R.string.lazada_plugin_selectpic_permission_request_hint))
                .i(new Runnable() {
                    @Override
                    public void run() {
                        requestCode = 100;

                        ComponentName componentName = new ComponentName(activity, PhotoPickerActivity.class);
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.putExtra("limit", finalLimit);

                        startForResult(intent, 100);
                    }
                }).h(new Runnable() {
            @Override
            public void run() {
                showMessage(
                        activity.getResources().getString(R.string.lazada_plugin_selectpic_permission_request_failed));
                if (callback != null) {
                    callback.fail(2,
                            AppContextHolder.getContext().getString(R.string.lazada_plugin_selectpic_permission_request_failed));
                }
            }
        }).d();
    }

    /**
     * Shows a camera/gallery chooser built from actionTypes, which must be non-null because it is
     * iterated directly. Only types 0 and 1 get buttons, in actionTypes order, and cancel is
     * always last. shownTypes maps a button index back to its type: {1, 5, 0} gives gallery,
     * camera, cancel, and tapping index 2 yields -1.
     */
    public final void showSourceDialog() {
        final MultiBtnsDialog dialog = new MultiBtnsDialog(getActivity());
        List<Integer> ids = new ArrayList<>();
        final List<Integer> shownTypes = new ArrayList<>();
        for (int type : actionTypes) {
            if (type == 0) {
                // 拍照
                ids.add(R.string.ecloud_open_camera);
                shownTypes.add(type);
            } else if (type == 1) {
                // 相册
                ids.add(R.string.ecloud_open_bucket);
                shownTypes.add(type);
            }
        }
        ids.add(R.string.cancel);
        dialog.setButtons(ids, new MultiBtnsDialog.OnClickListener() {
            // Indexes past the shown types can only be the cancel button, which maps to -1 so
            // handleSourceChoice reports a cancel.
            @Override
            public void onClick(View view, int index) {
                //如果点击了最后“取消“也要统一处理
                handleSourceChoice(index >= shownTypes.size() ? -1 : shownTypes.get(index));
            }
        });

        dialog.setOnDismissListener(new MultiBtnsDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismiss after a source was chosen stays silent; without a choice it counts as
                // a cancel.
                if (selectedAction < 0) {
                    if (callback != null) {
                        callback.fail(2,
                                AppContextHolder.getContext().getString(R.string.operator_canceled));
                    }
                }
            }
        });
        dismissCheckRunnable = new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    dialog.show();
                }
            }
        };
        // The dialog is shown 300 ms later on the decor view and only if the activity still exists
        // and is not finishing.
        getActivity().getWindow().getDecorView().postDelayed(dismissCheckRunnable, 300);
    }

    /**
     * selectedAction is set before the camera or gallery opens; any value other than 0 or 1 fails
     * the callback as a cancel.
     */
    public final void handleSourceChoice(int which) {
        if (which == 0) {
            selectedAction = 0;
            openCamera();
        } else if (which == 1) {
            selectedAction = 1;
            openGallery(limit);
        } else {
            if (callback != null) {
                callback.fail(2,
                        AppContextHolder.getContext().getString(R.string.operator_canceled));
            }
        }
    }
}
