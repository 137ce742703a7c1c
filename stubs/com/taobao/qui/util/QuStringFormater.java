// Stand-in for the QUI widget library (com.taobao.qui): its text formats; b gives a time of day ("HH:mm").
package com.taobao.qui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QuStringFormater {
    public static String b(long timeMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
