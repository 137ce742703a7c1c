/*
 * A SurfaceView that registers itself as its own holder's callback and forwards each surface
 * create, change and destroy event to one stored render callback, wrapping the holder in a
 * SurfaceHolderImpl that can hand it to a media player with setDisplay. Sizing works through the
 * measureHelper field: the video size, sample aspect ratio, aspect ratio and rotation setters pass
 * their values to it and request a new layout, and onMeasure takes the view's measured width and
 * height from its d() and c() results. A rotation is applied to the view itself as well.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    public static final String TAG = "SurfaceRenderView";
    public com.microsoft.clarity.if0.a measureHelper;
    /**
     * Only one callback is held: addRenderCallback replaces any earlier one, and surface events
     * that arrive while it is null are dropped.
     */
    public IRenderView.IRenderCallback renderCallback;

    /**
     * A new wrapper is built for every surface event, so callbacks get a different object each
     * time even when the holder is the same.
     */
    public static final class SurfaceHolderImpl implements IRenderView.ISurfaceHolder {
        public SurfaceRenderView renderView;
        public SurfaceHolder surfaceHolder;

        public SurfaceHolderImpl(SurfaceRenderView surfaceRenderView, SurfaceHolder surfaceHolder) {
            this.renderView = surfaceRenderView;
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mediaPlayer) {
            // A null player is ignored, so binding before a player exists does nothing.
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setDisplay(this.surfaceHolder);
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return this.renderView;
        }

        @Nullable
        @Override
        public Surface getSurface() {
            // Returns null, so a player gets this view's output only through the holder passed by
            // bindToMediaPlayer.
            return null;
        }
    }

    public SurfaceRenderView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        this.measureHelper = new com.microsoft.clarity.if0.a();
        // Without this registration the three surface methods below would never run and no render
        // callback would hear of the surface.
        getHolder().addCallback(this);
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        // The raw measure specs go to the helper first, so its d() and c() results reflect them
        // before they are set as this view's size.
        this.measureHelper.a(i, i2);
        setMeasuredDimension(this.measureHelper.d(), this.measureHelper.c());
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void setAspectRatio(int i) {
        this.measureHelper.e(i);
        requestLayout();
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void setVideoRotation(int i) {
        this.measureHelper.h(i);
        // The same value turns the whole view, so 90 rotates it by 90.0 degrees on top of what the
        // helper receives.
        setRotation((float) i);
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void setVideoSampleAspectRatio(int i, int i2) {
        // Both parts must be positive; a 0 or negative value is dropped with no layout request.
        if (i > 0 && i2 > 0) {
            this.measureHelper.i(i, i2);
            requestLayout();
        }
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void setVideoSize(int i, int i2) {
        if (i > 0 && i2 > 0) {
            this.measureHelper.j(i, i2);
            requestLayout();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        SurfaceHolderImpl surfaceHolderImpl = new SurfaceHolderImpl(this, surfaceHolder);
        IRenderView.IRenderCallback callback = this.renderCallback;
        if (callback != null) {
            callback.onSurfaceChanged(surfaceHolderImpl, i, i2, i3);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHolderImpl surfaceHolderImpl = new SurfaceHolderImpl(this, surfaceHolder);
        IRenderView.IRenderCallback callback = this.renderCallback;
        if (callback != null) {
            // Width and height are reported as 0, 0 here; the real size arrives in the
            // surfaceChanged call that follows creation.
            callback.onSurfaceCreated(surfaceHolderImpl, 0, 0);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHolderImpl surfaceHolderImpl = new SurfaceHolderImpl(this, surfaceHolder);
        IRenderView.IRenderCallback callback = this.renderCallback;
        if (callback != null) {
            callback.onSurfaceDestroyed(surfaceHolderImpl);
        }
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void addRenderCallback(@NonNull IRenderView.IRenderCallback callback) {
        this.renderCallback = callback;
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public View getView() {
        return this;
    }

    @Override // com.taobao.taobaoavsdk.widget.media.IRenderView
    public void removeRenderCallback(@NonNull IRenderView.IRenderCallback callback) {
        // Clears the stored callback whatever instance is passed.
        this.renderCallback = null;
    }
}
