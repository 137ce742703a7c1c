/*
 * Declares factory methods that each build a session component from a SessionClient, among them
 * several Compositor variants, thumbnailers and an AudioCaptureDevice, with some results delivered
 * as RxJava Single or Completable values.
 */
package com.taobao.taopai.business.session;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import io.reactivex.Single;
import com.microsoft.clarity.qh0.b;
import com.microsoft.clarity.sh0.c;
import com.microsoft.clarity.uh0.a;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.stage.Compositor;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.android.media.AudioCaptureDevice;

import java.io.File;

public interface SessionBootstrap {

    SessionClient createSessionClient();

    /**
     * set a tracker factory.
     */
    void setTrackerFactory(SessionTrackerFactory tracker);

    com.microsoft.clarity.qh0.a createPlayer(SessionClient sessionClient, SurfaceHolder surfaceHolder);

    com.microsoft.clarity.qh0.c createRecorder(SessionClient sessionClient);

    
    b createExporter(SessionClient client);

    
    com.taobao.taopai.tracking.b createMission(SessionClient sessionClient);

    
    Compositor createImageCompositor(SessionClient sessionClient);


    
    Compositor createCameraCompositor(SessionClient context, String filterId);

    /**
     * Builds a Compositor sized by the given dimensions, unlike createImageCompositor, which takes
     * only the client.
     */
    Compositor createImageExporter(SessionClient sessionClient, int dimensionX, int dimensionY);

    
    Single<File> getThumbnail(SessionClient context, final File file);

    
    /**
     * Besides the project, takes the target directory, a cover width and a flag for a static
     * cover.
     */
    Single<File> createVideoCover(Project project, File exportDirectory, int coverWidth, boolean forStaticCover);

    @Deprecated
    io.reactivex.Completable createVideoPreview(Project project, VideoView playerView);


    /**
     * Deprecated overload that also takes a session type argument.
     */
    @Deprecated
    b createExporter(SessionClient sessionClient, a sessionType);

    
    Single<Bitmap> getPosterImage(SessionClient context);

    
    Thumbnailer createThumbnailer(SessionClient sessionClient);

    
    TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient);

    /**
     * Deprecated path-based variant; the Uri overload below takes the same client.
     */
    @Deprecated
    
    TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient, String path);

    TimelineThumbnailer createTimelineThumbnailer(SessionClient sessionClient, Uri uri);

    
    AudioCaptureDevice createAudioCaptureDevice(SessionClient sessionClient, Handler handler);

    
    c createMediaTranscoder(SessionClient sessionClient);
}
