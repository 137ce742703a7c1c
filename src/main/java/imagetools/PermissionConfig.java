package imagetools;

import android.Manifest;
import android.os.Build;

/** The permissions that taking and picking photos need. */
public class PermissionConfig {

    public static String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
