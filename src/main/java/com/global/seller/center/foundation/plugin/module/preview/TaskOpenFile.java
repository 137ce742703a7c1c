/*
 * Opens a local file. Image files go to an in-app photo preview activity, and other files go to an
 * intent built from the path and MIME type. Failures surface as OpenFileErrorException carrying a
 * string resource id.
 */
package com.global.seller.center.foundation.plugin.module.preview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.global.seller.center.middleware.core.utils.FileTools;
import com.sc.lazada.R;

public class TaskOpenFile {

    public static class OpenFileErrorException extends Exception {
        /**
         * Holds a string resource id for the message to show.
         */
        public int errorMsgId;
        public OpenFileErrorException(int msgId) {
            this.errorMsgId = msgId;
        }
    }

    public void openFile(String accountId, String filePath, String mimeType) throws OpenFileErrorException {
        if (filePath == null) {
            throw new OpenFileErrorException(R.string.attachment_view_data_is_null);
        }
        if (FileTools.isImageFile(filePath)) {     
        	
        	Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        	Bundle bundle = new Bundle();
            bundle.putString("key_account_id", accountId);
            bundle.putString("imageUri", "file://" + filePath);

			ComponentName componentName = new ComponentName(context, "com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity");
			Intent intent = new Intent();
			intent.setComponent(componentName);
			// The context comes from EnvironmentHelper rather than an activity, and Android needs
			// NEW_TASK to start an activity from a non-activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra( "k_path", filePath );
			intent.putExtra( "k_node", 1 );
			intent.putExtras(bundle);
			com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
			FileTools.onFileOpened(filePath);
            return;
        }
        Intent intent = FileTools.getOpenFileIntent(filePath, mimeType);
        if (intent == null) {
            throw new OpenFileErrorException(R.string.file_can_not_open);
        }
        // Any failure to start the intent, such as no installed app handling the type, becomes the
        // no-app message.
        try {
            com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
        } catch (Exception e) {
            throw new OpenFileErrorException(R.string.download_no_app_can_open_file);
        }
    }
}
