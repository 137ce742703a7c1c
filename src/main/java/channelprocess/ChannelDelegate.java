package channelprocess;

import android.app.Application;

import processdelegate.ProcessDelegate;

/**
 * The push channel process: it sets up nothing of the app's own.
 */
public class ChannelDelegate extends ProcessDelegate {

    public ChannelDelegate(Application application) {
        super(application);
    }
}
