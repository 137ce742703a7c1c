/*
 * Activates a native vision library. It loads the library's two native libraries, reads the
 * license text from app assets and validates it together with an activation code. When no code is
 * stored, one is generated natively and cached in private SharedPreferences, so later calls skip
 * generation and only run nCheck. Failures surface as exceptions from activate.
 */
package com.taobao.taopai.vision;

import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.clarity.mh0.a;

import java.io.IOException;

public class STMobile {

    public static final int MODE_0 = 0x0;
    public static final int MODE_1 = 0x1;
    public static final int MODE_2 = 0x2;
    public static final int MODE_3 = 0x3;
    public static final int MODE_4 = 0x4;
    public static final int MODE_5 = 0x5;
    public static final int MODE_6 = 0x6;

    public static final String MODEL_DIR = "SenseME";

    public static final String MODEL_ASSET_PATH = MODEL_DIR + "/M_SenseME_Face_Video_5.3.3.model";
    public static final String LICENSE_ASSET_PATH = MODEL_DIR + "/license.lic";

    public static final String PREFS_NAME = "taopai";
    public static final String PREF_ACTIVATION_KEY = "senseme-activation";

    public static final int ACTION_NONE = 0x0;
    public static final int ACTION_1 = 0x1;
    public static final int ACTION_2 = 0x2;
    public static final int ACTION_3 = 0x3;

    public static final int FORMAT_NONE = 0x0;

    static public final int BUFFER_SIZE_64K = 1 << 16;
    static public final int FLAG_16 = 1 << 4;
    static public final int FLAG_32 = 1 << 5;

    public static void activate(Context context) throws Throwable {
        // Both libraries must be loaded before the native calls below. A missing library throws
        // UnsatisfiedLinkError out of activate, which the throws Throwable clause allows.
        System.loadLibrary("st_mobile");
        System.loadLibrary("st_mobile-jni");

        String licenseFileContent = a.b(context.getAssets(), LICENSE_ASSET_PATH);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String activationCode = sharedPreferences.getString(PREF_ACTIVATION_KEY, null);

        if (null == activationCode) {
            byte[] activationCodeBytes = new byte[1024];
            int err = nGenerateActivationCode(context, licenseFileContent, activationCodeBytes);

            // A negative return is an error code and is reported in the message. Nothing is cached
            // in that case.
            if (err < 0) {
                throw new IOException("no activation code: " + err);
            }

            // Decodes all 1024 bytes with the platform default charset. That exact string is both
            // cached and checked.
            activationCode = new String(activationCodeBytes);

            // apply writes the preference asynchronously, so activation does not wait on disk.
            sharedPreferences.edit()
                    .putString(PREF_ACTIVATION_KEY, activationCode)
                    .apply();
        }

        // Any non-zero result fails. The cached code is not cleared, so later activations reuse
        // it.
        if (0 != nCheck(context, licenseFileContent, activationCode)) {
            throw new IOException("activate failed");
        }
    }

    private static native int nCheck(Context context, String licenseFileContent, String activationCode);
    private static native int nGenerateActivationCode(Context context, String licenseFileContent, byte[] dst);
}
