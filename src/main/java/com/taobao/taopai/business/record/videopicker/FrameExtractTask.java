package com.taobao.taopai.business.record.videopicker;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

/**
 * Reads a video's frames at the given times (ms) off the main thread, each scaled to size pixels wide,
 * and hands them to the listener in order on the main thread with their index. Its result is whether
 * every frame was read.
 */
public class FrameExtractTask extends AsyncTask<String, Bitmap, Boolean> {
    private final com.microsoft.clarity.kh0.a uri;
    private final long[] pts;
    private final int size;
    private final TPMediaFrame.IListener listener;
    private int delivered;

    public FrameExtractTask(com.microsoft.clarity.kh0.a uri, long[] pts, int size, TPMediaFrame.IListener listener) {
        this.uri = uri;
        this.pts = pts;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            uri.a(retriever);
            for (long time : pts) {
                if (isCancelled()) {
                    return false;
                }
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    return false;
                }
                if (size > 0 && frame.getWidth() != size) {
                    frame = Bitmap.createScaledBitmap(frame, size, Math.max(1, frame.getHeight() * size / frame.getWidth()), true);
                }
                publishProgress(frame);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }

    @Override
    protected void onProgressUpdate(Bitmap... frames) {
        if (listener != null) {
            listener.onSuccess(delivered, frames[0]);
        }
        delivered++;
    }
}
