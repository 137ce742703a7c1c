/*
 * Plays a one-shot shower of emoji over the window. start2 takes a list of bitmaps, stops any
 * earlier draw thread, clears the transparent surface and starts a new thread running run(). run()
 * rebuilds 20 drops from those bitmaps. Each frame it clears the canvas, moves every drop, and
 * draws it scaled, tilted and placed with one shared Matrix. It stops once all drops are below the
 * screen and recycles their bitmap copies. The volatile running flag is the stop signal shared by
 * the calling thread, the surface callbacks and the draw thread.
 */
package com.zalnotra.msg.ui.component.belrilin;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.microsoft.clarity.wx.k;
import com.taobao.message.opensdk.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// SurfaceView that draws falling emoji bitmaps on a background thread
public class BelriLinViewNew extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public Context context;
    public SurfaceHolder holder;
    public volatile boolean running = true;
    public List<Bitmap> bitmaps;// source bitmaps picked at random for each drop
    public int screenWidth;
    public int screenHeight;
    public Bitmap bitmap;
    public Paint paint = new Paint();
    public Random random = new Random();
    public Matrix matrix;
    public List<EmojiDrop> drops;
    public boolean skipFirstDraw = true; // the first surfaceCreated does not clear the surface
    /**
     * The thread started by the last start2 call; start2 joins it before starting another, so two
     * loops never draw into the same holder at once.
     */
    private Thread drawThread;

    public BelriLinViewNew(Context context) {
        this(context, null);
    }

    public BelriLinViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BelriLinViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        try {
            holder = getHolder();
            holder.addCallback(this);
            setZOrderOnTop(true);
            // transparent surface drawn above the window
            holder.setFormat(PixelFormat.TRANSLUCENT);
            // Screen size is read before createDrops because drop positions come from screenWidth
            // and screenHeight; drops made here have no bitmap since bitmaps is still null.
            readScreenSize();
            initState();
            createDrops();
        } catch (Exception e) {

        }
    }

    // a single falling emoji
    public class EmojiDrop {
        public int x;
        public int y;
        public Bitmap bitmap;
        public int speedY;// vertical step per frame
        public int speedX;// horizontal step per frame
        public float scale;
        public float rotation;
    }

    public final void readScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public final void initState() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        matrix = new Matrix();
        random = new Random();
        drops = new ArrayList<>();
        matrix = new Matrix();
    }

    // creates 20 drops with random bitmap, position, drift and tilt
    public final void createDrops() {
        drops.clear();
        for (int i = 0; i < 20; i++) {
            final EmojiDrop emojiDrop = new EmojiDrop();
            if (bitmaps != null && !bitmaps.isEmpty()) {
                int index = random.nextInt(bitmaps.size());
                if(index >= bitmaps.size()){
                    index = bitmaps.size() - 1;
                }
                // Each drop gets its own mutable ARGB_4444 copy, which recycleBitmaps later frees,
                // so the bitmaps in the caller's list are not recycled.
                emojiDrop.bitmap = bitmaps.get(index).copy(Bitmap.Config.ARGB_4444, true);
            }
            // start above the screen, keeping 100px away from the left and right edges
            emojiDrop.x = random.nextInt(screenWidth-200) + 100;
            // nextInt needs a positive bound, so screenWidth must exceed 200 and screenHeight be
            // above 0; on a 1080 x 1920 screen x falls in 100 to 979 and y in -1919 to 0.
            emojiDrop.y = -random.nextInt(screenHeight);
            emojiDrop.speedX = random.nextInt(16) - 8;
            emojiDrop.speedY = DisplayUtil.dip2px(4.0f);
            emojiDrop.scale = 2.f;
            emojiDrop.rotation = random.nextInt(30) - 15;
            drops.add(emojiDrop);
        }
    }

    public void start2(List<Bitmap> srcBitmaps) {
        if(!isAppInForeground()){
            return;
        }
        if(!k.c()){
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing running makes the current loop exit at its next check and join waits for it, so
        // the old thread is done with drops before bitmaps changes; if interrupted, the interrupt
        // flag is restored and the method goes on.
        running = false;
        if (drawThread != null) {
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        bitmaps = srcBitmaps;
        clearSurface();
        // Set true only after clearSurface, because clearSurface sets running false whenever it
        // gets a canvas.
        running = true;
        drawThread = new Thread(this);
        drawThread.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first creation after construction draws nothing; later ones wipe the surface, which
        // also sets running false and ends any draw loop.
        if(!skipFirstDraw){
            clearSurface();
        }else{
            skipFirstDraw = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }


    @Override
    public void run() {
        Canvas canvas = null;
        // Drops are rebuilt here so they pick up the bitmaps set by start2.
        createDrops();
        while (running) {
            try {
                // lockCanvas returns null when the surface is not ready; that pass then draws
                // nothing and the loop tries again.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    boolean noMoreDrawing = true;// stays true once every drop has left the screen
                    for (int i = 0; i < drops.size(); i++) {
                        matrix.reset();
                        drops.get(i).x += drops.get(i).speedX;
                        drops.get(i).y += drops.get(i).speedY;
                        // A drop counts as on screen while its top edge y is at or above
                        // screenHeight; at 12 px per frame a drop starting at -1000 passes a 1920
                        // screen after 244 frames, at y 1928.
                        if (drops.get(i).y <= screenHeight) {
                            noMoreDrawing = false;
                        }
                        // Scale, then rotate about the bitmap's top-left corner, then move that
                        // corner to (x, y); the shared matrix is reset for each drop.
                        matrix.setScale(drops.get(i).scale, drops.get(i).scale);
                        matrix.postRotate(drops.get(i).rotation);
                        matrix.postTranslate(drops.get(i).x, drops.get(i).y);
                        canvas.drawBitmap(drops.get(i).bitmap, matrix, paint);
                    }
                    if (noMoreDrawing) {
                        running = false;
                        recycleBitmaps();
                    }
                }
            } catch (Exception e) {
                // Any drawing error ends the loop, while finally still posts a canvas that was
                // locked.
                e.printStackTrace();
                break;
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

    }

    public final void recycleBitmaps() {
        if(drops != null && drops.size() > 0){
            for (EmojiDrop emojiDrop: drops) {
                if(!emojiDrop.bitmap.isRecycled()){
                    emojiDrop.bitmap.recycle();
                }
            }
            drops.clear();
        }
    }

    public final void clearSurface(){
        Canvas canvas = null;
        try{
            canvas = holder.lockCanvas();
            if(canvas != null){
                // Getting a canvas also sets running false, so a running loop stops; when
                // lockCanvas returns null nothing changes.
                running = false;
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        }catch(Exception  e){
            e.printStackTrace();
        }finally {
            if(canvas != null){
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Returns whether this app's process is running in the foreground.
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        // Only a process named exactly as the package and at IMPORTANCE_FOREGROUND counts; a null
        // process list gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
