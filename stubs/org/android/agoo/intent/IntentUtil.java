// Stand-in for the Agoo push SDK's intent names (org.android.agoo): the action of a push command.
package org.android.agoo.intent;

import android.content.Context;

public class IntentUtil {
    public static String getAgooCommand(Context context) {
        return context.getPackageName() + ".intent.action.COMMAND";
    }
}
