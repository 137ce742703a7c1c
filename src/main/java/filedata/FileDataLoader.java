package filedata;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the file that params "path" names (a file path or a content/file URI) and gives the
 * callback its bytes in Base64 as {"data": ...}.
 */
public class FileDataLoader {
    private final Activity activity;

    public FileDataLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadFileData(JSONObject params, IImageCallBack callBack) {
        String path = params == null ? null : params.getString("path");
        if (path == null || path.isEmpty()) {
            callBack.fail(1, "path is empty");
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject result = new JSONObject();
            result.put("data", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            callBack.success(result.toJSONString());
        } catch (IOException | RuntimeException e) {
            callBack.fail(1, "file read error: " + e.getMessage());
        }
    }
}
