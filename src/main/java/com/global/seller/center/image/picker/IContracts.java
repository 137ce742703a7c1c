package com.global.seller.center.image.picker;

import java.util.List;
import java.util.Map;

/** The revamped photo picker's screen and presenter. */
public interface IContracts {
    interface View {
        /** The photos by album, in pages; complete is true for the last page. */
        void showPhotoList(boolean complete, Map<String, List<String>> photos);

        void loadPhotoFinish();

        void onUploadAvatarResult(boolean isSuccess);
    }

    interface Presenter {
        void loadPhotoList();

        void uploadAvatar(String path);
    }
}
