/*
 * Decodes an image file into an ARGB_8888 bitmap on a background thread and passes it to a
 * listener in onPostExecute. The listener is held only weakly, so a pending task does not keep it
 * reachable.
 */
package com.taobao.windmill.api.basic.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class BitmapDecodeTask extends AsyncTask<String, Void, Bitmap> {
    public WeakReference<OnDecodedListener> listenerRef;
    public BitmapDecodeTask(OnDecodedListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Only the first path is read. decodeFile returns null for a missing or undecodable file,
        // and that null still goes to the listener.
        return BitmapFactory.decodeFile(strings[0], ops);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if(listenerRef == null) {
            return;
        }
        // If the listener has already been collected, the decoded bitmap is simply dropped.
        OnDecodedListener onDecodedListener = listenerRef.get();
        if(onDecodedListener == null) {
            return;
        }
        try {
            // Exceptions from the listener are printed, not rethrown.
            onDecodedListener.onDecoded(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static interface OnDecodedListener{
        void onDecoded(Bitmap bitmap);
    }
}
