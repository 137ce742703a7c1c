package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's loading dialog: a spinner that can't be cancelled by a touch outside it.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
