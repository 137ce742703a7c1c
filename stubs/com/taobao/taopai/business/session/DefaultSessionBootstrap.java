// Stand-in for the media engine's session bootstrap (com.taobao.taopai). Camera, microphone and encoder
// are devices this machine lacks: sessions, the recorder (com.microsoft.clarity.qh0.c) and the
// microphone are plain stand-ins; the renderers, players, exporters and thumbnailers are not rebuilt.
package com.taobao.taopai.business.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import io.reactivex.Single;
import com.microsoft.clarity.qh0.b;
import com.microsoft.clarity.qh0.c;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.stage.Compositor;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.android.media.AudioCaptureDevice;

import java.io.File;

public class DefaultSessionBootstrap implements SessionBootstrap {
    private final Context context;

    public DefaultSessionBootstrap(Context context) {
        this.context = context;
    }

    @Override
    public SessionClient createSessionClient() {
        return new SessionClient(this);
    }

    @Override
    public void setTrackerFactory(SessionTrackerFactory tracker) {
    }

    @Override
    public c createRecorder(SessionClient sessionClient) {
        return new c();
    }

    @Override
    public AudioCaptureDevice createAudioCaptureDevice(SessionClient sessionClient, Handler handler) {
        return new AudioCaptureDevice();
    }

    @Override
    public Compositor createCameraCompositor(SessionClient context, String filterId) {
        return new Compositor();
    }

    private static UnsupportedOperationException none(String what) {
        return new UnsupportedOperationException("no " + what + " on this machine");
    }

    @Override
    public com.microsoft.clarity.qh0.a createPlayer(SessionClient sessionClient, SurfaceHolder surfaceHolder) {
        throw none("media engine player");
    }

    @Override
    public b createExporter(SessionClient client) {
        throw none("exporter");
    }

    @Override
    public com.taobao.taopai.tracking.b createMission(SessionClient sessionClient) {
        return new com.taobao.taopai.tracking.b();
    }

    @Override
    public Compositor createImageCompositor(SessionClient sessionClient) {
        throw none("image compositor");
    }

    @Override
    public Compositor createImageExporter(SessionClient sessionClient, int dimensionX, int dimensionY) {
        throw none("image exporter");
    }

    @Override
    public Single<File> getThumbnail(SessionClient context, File file) {
        throw none("thumbnailer");
    }

    @Override
    public Single<File> createVideoCover(Project project, File exportDirectory, int coverWidth, boolean forStaticCover) {
        throw none("cover renderer");
    }

    @Override
    public io.reactivex.Completable createVideoPreview(Project project, VideoView playerView) {
        throw none("preview renderer");
    }

    @Override
    public b createExporter(SessionClient sessionClient, com.microsoft.clarity.uh0.a sessionType) {
        throw none("exporter");
    }

    @Override
    public Single<Bitmap> getPosterImage(SessionClient context) {
        throw none("poster renderer");
    }

    @Override
    public Thumbnailer createThumbnailer(SessionClient sessionClient) {
        throw none("thumbnailer");
    }

    @Override
    public TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient) {
        throw none("thumbnailer");
    }

    @Override
    public TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient, String path) {
        throw none("thumbnailer");
    }

    @Override
    public TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient, Uri uri) {
        throw none("thumbnailer");
    }

    @Override
    public com.microsoft.clarity.sh0.c createMediaTranscoder(SessionClient sessionClient) {
        throw none("transcoder");
    }
}
