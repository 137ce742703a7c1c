package module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

/**
 * A part of a screen's work done for an activity: it starts activities for result, hears their
 * results, and shows loading and messages on the activity.
 */
public class ActivityModule {
    public Activity activity;
    private String tag = "";
    private ProgressDialog loading;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** The request code of the result this module waits for. */
    public int getRequestCode() {
        return 0;
    }

    public void startForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean hasFeature(String feature) {
        return activity.getPackageManager().hasSystemFeature(feature);
    }

    public void showLoading(int messageId) {
        if (activity != null && !activity.isFinishing()) {
            loading = ProgressDialog.show(activity, null, activity.getString(messageId));
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showToast(int messageId) {
        Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
    }

    public void showError(int messageId) {
        showToast(messageId);
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
