package com.microsoft.clarity.vx;

import android.app.PendingIntent;
import android.content.DialogInterface;

import java.util.List;

/**
 * A chat reminder: its text, the buyers' icons, the button that opens the chats (with the intent
 * it sends), the dismiss button and what runs when it shows.
 */
public class a {
    public String content;
    public List<String> icons;
    public String positiveText;
    public PendingIntent positiveIntent;
    public String negativeText;
    public DialogInterface.OnShowListener showListener;

    public static class b {
        private final a reminder = new a();

        public b d(String content) {
            reminder.content = content;
            return this;
        }

        public b b(List<String> icons) {
            reminder.icons = icons;
            return this;
        }

        public b j(String text, PendingIntent intent) {
            reminder.positiveText = text;
            reminder.positiveIntent = intent;
            return this;
        }

        public b f(String text) {
            reminder.negativeText = text;
            return this;
        }

        public b k(DialogInterface.OnShowListener listener) {
            reminder.showListener = listener;
            return this;
        }

        public a c() {
            return reminder;
        }
    }
}
