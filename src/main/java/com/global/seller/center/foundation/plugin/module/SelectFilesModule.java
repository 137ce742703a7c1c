package com.global.seller.center.foundation.plugin.module;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets a plugin page's user pick files: images (biz "type" "image", up to "maxCount") in the app's
 * photo picker, other files in the system's document picker, copied into the app's cache, under the
 * request code the bridge hands it. Answers with the chosen files' paths.
 */
public class SelectFilesModule extends com.microsoft.clarity.yd.d {
    private CallbackContext callbackContext;

    public SelectFilesModule(Activity activity, CallbackContext callbackContext) {
        super(activity);
        this.callbackContext = callbackContext;
    }

    public void selectFiles(JSONObject biz, CallbackContext callbackContext, int requestCode) {
        this.callbackContext = callbackContext;
        if (biz != null && "image".equals(biz.getString("type"))) {
            PhotoPicker.from(a_6).maxCount(Math.max(1, biz.getIntValue("maxCount"))).startForResult(requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, biz != null && biz.getIntValue("maxCount") > 1);
            a_6.startActivityForResult(intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ApiPluginResult result = new ApiPluginResult();
        if (resultCode != Activity.RESULT_OK || data == null) {
            result.setCode("QAP_CANCELED");
            callbackContext.fail(result);
            return;
        }
        JSONArray files = new JSONArray();
        if (data.hasExtra("k_photo_list")) {
            ArrayList<String> photos = data.getStringArrayListExtra("k_photo_list");
            if (photos != null) {
                files.addAll(photos);
            }
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = copyToCache(uri);
                if (path != null) {
                    files.add(path);
                }
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("files", files);
        result.setCode("QAP_SUCCESS");
        result.setData(reply);
        callbackContext.success(result);
    }

    private String copyToCache(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = a_6.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // the file's own name stays the URI's last segment
        }
        File out = new File(a_6.getCacheDir(), "qap_select_" + System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = a_6.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
