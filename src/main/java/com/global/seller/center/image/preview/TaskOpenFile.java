/*
 * Opens a downloaded local file. Image files go to PhotoPreviewActivity as a one-item photo list,
 * and other files go to whichever app FileTools' open intent resolves. Each failure throws an
 * OpenFileErrorException holding a string resource id for the message.
 */
package com.global.seller.center.image.preview;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import appcontext.AppContextHolder;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.middleware.core.utils.FileTools;

public class TaskOpenFile {

    // --------------- 核心逻辑方法（公有+保护） > ---------------

    /**
     * 入参 : 账号accountId、本地绝对全路径fullPath、文件类型mineType
     * 打开失败时抛出OpenFileErrorException，携带对应错误文案id
     */
    public void openFile(String accountId, String fullPath, String mineType) throws OpenFileErrorException{
        if (fullPath == null) {
            throw new OpenFileErrorException(R.string.attachment_view_data_is_null);
        } else {
            if (FileTools.isImageFile(fullPath)) {
                final Bundle extralInfo = new Bundle();
                extralInfo.putString("key_account_id", accountId);
                extralInfo.putString("imageUri", "file://"+fullPath);
                ComponentName componentName = new ComponentName(AppContextHolder.getAppContext(), PhotoPreviewActivity.class);
                Intent previewIntent = new Intent();
                previewIntent.setComponent(componentName);
                // The activity is started from the application context rather than an Activity,
                // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                previewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                previewIntent.putStringArrayListExtra(PhotoPreviewActivity.KEY_PHOTO_LIST, new java.util.ArrayList<>(java.util.Collections.singletonList(fullPath)));
                previewIntent.putExtra("k_node", 1);
                previewIntent.putExtras(extralInfo);
                AppContextHolder.getAppContext().startActivity(previewIntent);
                // Only the image branch reports the file as opened.
                FileTools.onFileOpened(fullPath);
            } else {
                Intent intent = FileTools.getOpenFileIntent(fullPath, mineType);
                // A null intent means FileTools found no way to open this file.
                if(intent == null) {
                    throw new OpenFileErrorException(R.string.file_can_not_open);
                } else {
                    try {
                        AppContextHolder.getAppContext().startActivity(intent);
                    } catch (Exception e) {
                        throw new OpenFileErrorException(R.string.download_no_app_can_open_file);
                    }
                }
            }
        }
    }

    // --------------- 内部类对象声明 > ---------------

    public static class OpenFileErrorException extends Exception {
        public int errorMsgId;

        public OpenFileErrorException(int errorMsgId) {
            this.errorMsgId = errorMsgId;
        }
    }

}
