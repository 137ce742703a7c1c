package com.taobao.qianniu.qap;

import com.taobao.qianniu.qap.adapter.IQAPUserTrackAdapter;

/** Stand-in for the QAP runtime's core: its tracking hook, the one the app set or one that tracks nothing. */
public class QAPCore {
    private static final QAPCore INSTANCE = new QAPCore();
    private static final IQAPUserTrackAdapter NONE = new IQAPUserTrackAdapter() {
        @Override
        public void onPageShow(TrackParam param) {
        }

        @Override
        public void onPageHide(TrackParam param) {
        }

        @Override
        public void onPageBack(TrackParam param) {
        }
    };

    public static QAPCore getInstance() {
        return INSTANCE;
    }

    public IQAPUserTrackAdapter getUserTrackAdapter() {
        IQAPUserTrackAdapter adapter = QAPEnvironment.getInstance().getUserTrackAdapter();
        return adapter != null ? adapter : NONE;
    }
}
