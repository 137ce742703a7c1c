package mtopsdk.mtop.common;

/** Stand-in for the mtop SDK's listener of every event kind, each doing nothing until overridden. */
public class DefaultMtopListener implements MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener,
        MtopCallback.MtopCacheListener, MtopCallback.MtopProgressListener {

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {
    }

    @Override
    public void onHeader(MtopHeaderEvent event, Object context) {
    }

    @Override
    public void onCached(MtopCacheEvent event, Object context) {
    }

    @Override
    public void onDataReceived(MtopProgressEvent event, Object context) {
    }
}
