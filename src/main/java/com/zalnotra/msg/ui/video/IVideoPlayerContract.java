package com.zalnotra.msg.ui.video;

/**
 * The chat video player: what its screen shows and what the screen asks of VideoPlayerPresenter.
 */
public interface IVideoPlayerContract {

    interface IView {
        void showLoading();

        void hideLoading();

        void playVideo(String url);

        void showPlayError();

        void doShare(String url);

        void shareFailed();

        void saveSuccess();

        void saveFailed();
    }

    interface IPresenter {
        void start();

        void stop();

        boolean isCacheEnabled();

        void onPlayError();

        void shareVideo();

        void saveVideo();

        boolean isSavingVideo();

        void cancelSaveVideo();
    }
}
