/*
 * Hosts a Stage and drives it through Runnables passed to commandQueue.a. onStart builds device
 * from w, takes commandQueue from device.f(0) and wraps commandQueue.h() in a MessageQueue. It
 * then queues a task that creates the Stage and calls the doInitialize hook, followed by the
 * renderer choice. Seeking, output binding and release are queued the same way. onStop queues
 * doRelease before closing the device. The stage, scene and output fields are shared between
 * lifecycle callbacks and queued tasks. Subclasses override doInitialize and onRendered.
 */
package com.zalnotra.android.videoproduction.abilities.media;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.microsoft.clarity.ug0.d;
import com.microsoft.clarity.ug0.e0;
import com.microsoft.clarity.ug0.v;
import com.microsoft.clarity.ug0.w;
import com.taobao.taopai.jni.MessageQueue;
import com.taobao.taopai.stage.SceneElement;
import com.taobao.taopai.stage.Stage;

public class StageFragment extends Fragment
        implements SurfaceHolder.Callback,Stage.Callback
{
    private static final String TAG = "Stage";

    private v device;
    private MessageQueue messageQueue;
    private d commandQueue;
    private Stage stage;
    private SceneElement scene;
    private e0 output;
    /**
     * false maps to setRenderer(1) and true to setRenderer(0).
     */
    private boolean useLegacyRenderer = false;

    public StageFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart builds a new device and queue, so a restarted fragment gets a fresh Stage
        // through onInitialize.
        device = new w()
                .e( w.a())
                .b();
        commandQueue = device.f(0);
        messageQueue = new MessageQueue(commandQueue.h());
        // stage stays null until this task runs, so direct callers such as doSeek, doRender,
        // setCanvasSize and setScene must run after it, for example through enqueueTask.
        commandQueue.a(new Runnable() {
            @Override
            public void run() {
                onInitialize();
            }
        });
        applyRendererType();
    }

    @Override
    public void onStop() {
        // The release task is handed over before device.close(). doRelease needs stage to be set.
        commandQueue.a(new Runnable() {
            @Override
            public void run() {
                doRelease();
            }
        });
        device.close();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void applyRendererType(){
        if(commandQueue!=null){
            commandQueue.a(new Runnable() {
                @Override
                public void run() {
                    // This check covers the case where the renderer task runs while no Stage
                    // exists.
                    if(stage!=null){
                        stage.setRenderer(useLegacyRenderer ? 0 : 1);
                    }
                }
            });
        }
    }

    private void onInitialize(){
        // getContext is null when the fragment is detached, and getAssets would then throw.
        Context context = getContext();
        stage = new Stage(messageQueue, context.getAssets());
        stage.setCallback(this);
        doInitialize();
    }

    public final void doSeek(float timestamp) {
        stage.setTime(timestamp);
    }

    /**
     * 添加任务到渲染线程
     * @param runnable
     */
    public final void enqueueTask(Runnable runnable){
        // Before onStart, commandQueue is null and the task is silently dropped.
        if(this.commandQueue==null){
            return;
        }
        this.commandQueue.a(runnable);
    }

    public void doInitialize(){

    }

    public final void doRender() {
        // After rendering, the onRendered hook receives the same stage.
        stage.render(-1);
        onRendered(stage);
    }

    @Override
    public void onRendered(Stage stage) {

    }

    public final void doRelease(){
        // The stage is released before the scene; a scene that was never set is skipped.
        stage.release();
        if(scene!=null){
            scene.release();
        }
    }

    public final void postSeek(float timestamp) {
        commandQueue.a(new Runnable() {
            @Override
            public void run() {
                doSeek(timestamp);
            }
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Any failure in device.b becomes an AssertionError. Binding the new output is queued
            // rather than done here.
            output = device.b(holder.getSurface());
        }catch (Exception e){
            throw new AssertionError(e);
        }
        commandQueue.a(new Runnable() {
            @Override
            public void run() {
                commandQueue.l(output);
            }
        });
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    public void setCanvasSize(int width,int height){
        stage.setSize(width,height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if(output!=null){
            // Clearing output makes present() skip the queue once the surface is gone.
            output.close();
            output = null;
        }
    }

    public void present(){
        if(output!=null){
            commandQueue.c(output);
        }
    }

    public void setScene(SceneElement scene){
        // Keeping the scene here lets doRelease release it later; the time is also reset to 0.
        this.scene = scene;
        stage.setScene(this.scene);
        stage.setTime(0);
    }

    @Override
    public void onReady(Stage sender) {

    }

    public void setUseLegacyRenderer(boolean useLegacyRenderer){
        // Setting the same value does nothing. A change made before onStart is only stored, and
        // onStart applies it.
        if(this.useLegacyRenderer==useLegacyRenderer){
            return;
        }
        this.useLegacyRenderer = useLegacyRenderer;
        applyRendererType();
    }

}
