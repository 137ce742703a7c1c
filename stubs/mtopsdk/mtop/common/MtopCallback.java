package mtopsdk.mtop.common;

/** Stand-in for the mtop SDK's listener kinds. */
public interface MtopCallback {

    /** Told once the reply of a request is in. */
    interface MtopFinishListener extends MtopListener {
        void onFinished(MtopFinishEvent event, Object context);
    }

    /** Told the reply's headers before the reply. */
    interface MtopHeaderListener extends MtopListener {
        void onHeader(MtopHeaderEvent event, Object context);
    }

    /** Told a cached reply. */
    interface MtopCacheListener extends MtopListener {
        void onCached(MtopCacheEvent event, Object context);
    }

    /** Told the progress of the reply body. */
    interface MtopProgressListener extends MtopListener {
        void onDataReceived(MtopProgressEvent event, Object context);
    }
}
