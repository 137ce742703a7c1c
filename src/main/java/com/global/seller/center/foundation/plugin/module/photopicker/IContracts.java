package com.global.seller.center.foundation.plugin.module.photopicker;

import android.database.Cursor;

/** The photo picker's screen and presenter. */
public interface IContracts {
    interface View {
        void showPhotoList(Cursor cursor);

        void onUploadAvatarResult(boolean isSuccess);
    }

    interface Presenter {
        void loadPhotoList();

        void uploadAvatar(String path);

        void release();
    }
}
