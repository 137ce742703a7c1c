package com.global.seller.center.image.picker;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.middleware.kit.utils.FileCopyUtils;

import java.io.File;

/**
 * Copies a picked video (params: its path, the folder to copy into) into the folder and gives the
 * callback {"path": copy}.
 */
public class VideoProcessTask extends AsyncTask<String, Void, String> {
    private final Activity activity;
    private final IImageCallBack callback;

    public VideoProcessTask(Activity activity, IImageCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        File source = new File(params[0]);
        File target = new File(params[1], source.getName());
        return FileCopyUtils.copyFile(source, target) ? target.getPath() : null;
    }

    @Override
    protected void onPostExecute(String path) {
        if (callback == null) {
            return;
        }
        if (path == null) {
            callback.fail(1, "video copy failed");
        } else {
            JSONObject result = new JSONObject();
            result.put("path", path);
            callback.success(result.toJSONString());
        }
    }
}
