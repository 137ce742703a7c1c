package intents;

import android.content.Context;
import android.content.Intent;

/**
 * Whether an app on the device takes an intent.
 */
public class IntentChecker {

    public static boolean isIntentAvailable(Context context, Intent intent, int flags) {
        return !context.getPackageManager().queryIntentActivities(intent, flags).isEmpty();
    }
}
