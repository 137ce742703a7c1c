package defaultprocess;

import android.app.Application;

import processdelegate.ProcessDelegate;

/**
 * Any other process (the plugin process among them): it sets up nothing of the app's own.
 */
public class DefaultDelegate extends ProcessDelegate {

    public DefaultDelegate(Application application) {
        super(application);
    }
}
