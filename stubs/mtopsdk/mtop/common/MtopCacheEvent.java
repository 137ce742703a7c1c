package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

/** Stand-in for the mtop SDK's event carrying a cached reply. */
public class MtopCacheEvent extends MtopFinishEvent {

    public MtopCacheEvent(MtopResponse mtopResponse) {
        super(mtopResponse);
    }
}
