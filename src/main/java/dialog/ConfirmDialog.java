package dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A dialog that asks the user to confirm: a title, a message, a confirm and a cancel button. */
public class ConfirmDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
