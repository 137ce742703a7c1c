package processdelegate;

import android.app.Application;
import android.content.Context;

/**
 * What one kind of process (main, channel, other) sets up when the application starts in it.
 */
public abstract class ProcessDelegate {

    public final Application application;

    public ProcessDelegate(Application application) {
        this.application = application;
    }

    public void onAttachBaseContext(Context base) {
    }

    public void onCreate() {
    }
}
