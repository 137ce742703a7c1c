/*
 * Uploads a cover image and a video file as two upload tasks, waits for both, saves a video record
 * through a POST request and reports combined progress and the final model to an UploadCallback.
 * The two task results are zipped into a SaveVideoModel, a flatMap issues the save request, and
 * the whole chain is retried once on error and subscribed on the io scheduler. ProgressCalculator
 * merges cover, video and request progress into one weighted percentage, while the anonymous
 * DefaultCallback subclasses feed it and send timing and file-size metrics to the monitor.
 */
package com.zalnotra.android.videoproduction.features.upload;

import android.text.TextUtils;
import android.util.Log;

import com.zalnotra.android.videoenable.module.savevideo.SaveVideoModel;
import com.zalnotra.android.videoenable.module.savevideo.SaveVideoResponse;
import com.zalnotra.android.videoenable.module.savevideo.SaveVideoResponseModel;
import com.zalnotra.android.videoenable.module.upload.Task;
import com.zalnotra.android.videoenable.module.upload.TaskCallback;
import com.zalnotra.android.videoenable.module.upload.TaskResult;
import com.zalnotra.android.videoenable.module.upload.UploadTaskError;
import com.zalnotra.android.videoenable.network.Request;
import com.zalnotra.android.videoenable.network.SimpleRemoteListener;
import com.zalnotra.android.videoproduction.features.album.VideoInfo;
import com.zalnotra.android.videoproduction.model.VideoParams;
import com.zalnotra.android.videoproduction.utils.Flow;
import com.zalnotra.android.videosdk.monitor.VideoAppMonitorUtils;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;
import io.reactivex.Observable;
import com.microsoft.clarity.gn0.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class UploadHelper {

    private static final String TAG = "UploadHelper";

    /**
     * One extra subscription after an error; the retry re-subscribes the zipped upload observables
     * as well as the save request.
     */
    private static final int RETRY_TIMES = 1;

    /**
     * Shared by every call and not thread-safe, so each format call holds its lock.
     */
    private static final SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * The private constructor means only subclasses inside UploadHelper can exist; each instance
     * serves one upload.
     */
    public static abstract class ProgressCalculator {
        private int coverProgress;
        private int videoProgress;
        private int apiProgress;

        private ProgressCalculator() {
        }

        private synchronized void calculateTotalProgress() {
            // Weights are 85% video, 10% cover and 5% request. Example: video 100, cover 100 and
            // request 60 give 85 + 10 + 3 = 98, rounded to the nearest integer.
            int totalProgress = Math.round(videoProgress * 0.85f + coverProgress * 0.1f + apiProgress * 0.05f);
            onProgressChanged(totalProgress);
        }

        public abstract void onProgressChanged(int progress);

        /**
         * Every setter recomputes at once, so each upload progress event produces one
         * onProgressChanged call.
         */
        public void setApiProgress(int apiProgress) {
            this.apiProgress = apiProgress;
            calculateTotalProgress();
        }

        public void setCoverProgress(int coverProgress) {
            this.coverProgress = coverProgress;
            calculateTotalProgress();
        }

        public void setVideoProgress(int videoProgress) {
            this.videoProgress = videoProgress;
            calculateTotalProgress();
        }
    }

    /**
     * onStart receives the Disposable that cancels the chain; onSuccess or onFailure ends the
     * upload.
     */
    public interface UploadCallback {
        void onStart(Disposable disposable);
        void onProgress(int progress);
        void onSuccess(SaveVideoModel saveVideoModel);
        void onFailure(Throwable e);
    }

    public static void uploadCoverAndVideo(VideoInfo videoInfo, String coverPath, String videoPath, VideoParams videoParams, UploadCallback callback) {

        // A null params object or an empty field falls back to the defaults "BUYER" and "other".
        String ownerType = videoParams == null || TextUtils.isEmpty(videoParams.ownerType) ? "BUYER" : videoParams.ownerType;
        String videoUsage = videoParams == null || TextUtils.isEmpty(videoParams.videoUsage) ? "other" : videoParams.videoUsage;

        // Cover, video and request progress all pass through this one calculator and reach the
        // callback only when the callback is non-null.
        ProgressCalculator progressModel =  new ProgressCalculator() {
            @Override
            public void onProgressChanged(int progress) {
                if (callback == null) {
                    return;
                }
                callback.onProgress(progress);
            }
        };

        // The cover task reports its URL via getFileUrl, which the zip step uses as the cover
        // address.
        Task coverTask = Task.newBuilder()
            .bizCode("lzd-social-img")
            .filePath(coverPath)
            .fileType("image")
            .callback(new DefaultCallback(){
                private long uploadCoverStartTime, uploadCoverEndTime;

                @Override
                public void onFailure(UploadTaskError error) {
                    super.onFailure(error);
                    try {
                        // Integer.parseInt throws on a non-numeric code; the catch then drops that
                        // failure report instead of failing the callback.
                        VideoAppMonitorUtils.commitFail("UploadCover", error!=null?Integer.parseInt(error.code):-1, error!=null?error.info:"", null);
                    } catch (Exception e){

                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    Flow.startUploadThumbnail(coverPath);
                    uploadCoverStartTime = System.currentTimeMillis();
                }

                @Override
                public void onProgress(int progress) {
                    progressModel.setCoverProgress(progress);
                }

                @Override
                public void onSuccess(TaskResult result) {
                    super.onSuccess(result);
                    Flow.stopUploadThumbnail(result.getFileUrl());

                    uploadCoverEndTime = System.currentTimeMillis();
                    File file = new File(coverPath);
                    // Sizes are in kilobytes as floats: 2048 bytes become 2.0; the duration is
                    // measured from onStart to onSuccess.
                    VideoAppMonitorUtils.commit("UploadCover", videoInfo.getRatioType(), uploadCoverEndTime-uploadCoverStartTime, videoInfo.getDuration(), file.length()/1024f, file.length()/1024f);
                    VideoAppMonitorUtils.commitSuccess("UploadCover", "cover file: " + file.length()/1024f);
                }
            }).build();

        // The video task differs from the cover task in reporting a media-cloud file id, which the
        // zip step stores as the video id.
        Task videoTask = Task.newBuilder()
            .bizCode("lazada_video_upload")
            .filePath(videoPath)
            .fileType("video")
            .callback(new DefaultCallback(){
                private long uploadVideoStartTime, uploadVideoEndTime;

                @Override
                public void onFailure(UploadTaskError error) {
                    super.onFailure(error);
                    try {
                        VideoAppMonitorUtils.commitFail("UploadVideo", error!=null?Integer.parseInt(error.code):-1, error!=null?error.info:"", null);
                    } catch (Exception e){

                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    Flow.startUploadVideo();

                    uploadVideoStartTime = System.currentTimeMillis();
                }

                @Override
                public void onProgress(int progress) {
                    // Video progress carries the largest weight, 85%, in the total.
                    progressModel.setVideoProgress(progress);
                }

                @Override
                public void onSuccess(TaskResult result) {
                    super.onSuccess(result);
                    Flow.stopUploadVideo(result.getMediaCloudFileId());

                    uploadVideoEndTime = System.currentTimeMillis();
                    File file = new File(videoPath);
                    VideoAppMonitorUtils.commit("UploadVideo", videoInfo.getRatioType(), uploadVideoEndTime-uploadVideoStartTime, videoInfo.getDuration(), file.length()/1024f, file.length()/1024f);
                    VideoAppMonitorUtils.commitSuccess("UploadVideo", "video file: " + file.length()/1024f);
                }
            }).build();

        Observable
            .zip(coverTask.toObservable(), videoTask.toObservable(), new BiFunction<TaskResult, TaskResult, SaveVideoModel>() {
                @Override
                public SaveVideoModel apply(TaskResult coverTaskResult, TaskResult videoTaskResult) throws Exception {
                    String coverUrl = coverTaskResult.getFileUrl();
                    String videoFileId = videoTaskResult.getMediaCloudFileId();
                    String title;
                    // The title is the upload time in the yyyy-MM-dd-HH-mm-ss pattern.
                    synchronized (sSimpleDateFormat) {
                        title = sSimpleDateFormat.format(new Date());
                    }

                    SaveVideoModel.Builder builder = new SaveVideoModel.Builder();
                    builder.coverUrl(coverUrl)
                        .videoFileId(videoFileId)
                        .ownerType(ownerType)
                        .title(title)
                        .videoUsage(videoUsage)
                        .userId(LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider().getUserId())
                        .userName(LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider().getUserName());

                    // In seller mode the user id also becomes the seller id and the shop id is
                    // added; other modes leave both unset.
                    if (LazVideoSDKRuntime.getInstance().isInLazadaSeller()) {
                        builder.sellerId(LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider().getUserId());
                        builder.shopId(LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider().getShopId());
                    }

                    return builder.build();
                }
            }).flatMap(new Function<SaveVideoModel, Observable<SaveVideoModel>>() {
                @Override
                public Observable<SaveVideoModel> apply(SaveVideoModel saveVideoModel) throws Exception {
                    // Reports 60 for the request stage before the request starts; a successful
                    // response moves it to 100.
                    progressModel.setApiProgress(60);

                    return Observable.create(new ObservableOnSubscribe<SaveVideoModel>() {
                        @Override
                        public void subscribe(final ObservableEmitter<SaveVideoModel> emitter) {

                            // Seller mode uses a separate save API; the onError handler below
                            // recomputes the same choice for its failure report.
                            String apiName = LazVideoSDKRuntime.getInstance().isInLazadaSeller()
                                ? "mtop.lazada.taemediacenter.video.addforseller"
                                : "mtop.lazada.taemediacenter.video.add";

                            Request.create(apiName)
                                .setResponseClass(SaveVideoResponse.class)
                                .setMethod(MethodEnum.POST)
                                .setRequestParams(saveVideoModel.toJSONObject())
                                .setListener(new SimpleRemoteListener() {
                                    @Override
                                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                                        // A transport error fails the emitter, which the retry
                                        // turns into one re-run of the chain.
                                        emitter.onError(new RuntimeException(mtopResponse.toString()));
                                        Log.d(TAG, "save video info onError() called with: i = [" + i + "], mtopResponse = [" + mtopResponse + "], o = [" + o + "]");
                                    }

                                    @Override
                                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                                        Log.d(TAG, "save video onSuccess: ");
                                        progressModel.setApiProgress(100);

                                        // Any other response type is treated as a failure, though
                                        // progress has already reached 100.
                                        if (!(baseOutDo instanceof SaveVideoResponse)) {
                                            emitter.onError(new RuntimeException());
                                            return;
                                        }

                                        SaveVideoResponseModel responseModel = ((SaveVideoResponse)baseOutDo).getData();
                                        if (!responseModel.failure) {
                                            // On success the upload's file id is replaced with the
                                            // video id returned by the server before the model is
                                            // emitted.
                                            saveVideoModel.videoFileId = responseModel.videoId;

                                            emitter.onNext(saveVideoModel);
                                            emitter.onComplete();
                                        } else {
                                            // A failure flag in the response body becomes an error
                                            // carrying the return code and message.
                                            emitter.onError(new RuntimeException(mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg()));
                                        }
                                    }
                                })
                                .startRequest();
                        }
                    });
                }
            })
            .retry(RETRY_TIMES)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(a.c())
            .subscribe(new Observer<SaveVideoModel>() {
                private long submitVideoStartTime, submitVideoEndTime;

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Timing starts at subscription, so SubmitVideo covers both uploads and the
                    // save request, retries included.
                    submitVideoStartTime = System.currentTimeMillis();
                    if (callback == null) {
                        return;
                    }
                    callback.onStart(disposable);
                }

                @Override
                public void onNext(SaveVideoModel model) {
                    if (callback != null) {
                        callback.onSuccess(model);
                    }

                    submitVideoEndTime = System.currentTimeMillis();
                    // Submit metrics carry zero sizes because no single file matches the whole
                    // submit.
                    VideoAppMonitorUtils.commit("SubmitVideo", videoInfo.getRatioType(), submitVideoEndTime-submitVideoStartTime, videoInfo.getDuration(), 0, 0);
                }

                @Override
                public void onError(Throwable e) {
                    // Reached after the single retry is used up, or on a first error from any
                    // stage if the retry has already run.
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    String apiName = LazVideoSDKRuntime.getInstance().isInLazadaSeller()
                        ? "mtop.lazada.taemediacenter.video.addforseller"
                        : "mtop.lazada.taemediacenter.video.add";
                    VideoAppMonitorUtils.commitFail("SubmitVideo", -1, e!=null ? e.getMessage() : "", apiName);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * No-op TaskCallback base; its private constructor limits subclasses to this class, which
     * override only the events they need.
     */
    public static class DefaultCallback implements TaskCallback {

        private DefaultCallback() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onSuccess(TaskResult result) {
        }

        @Override
        public void onFailure(UploadTaskError error) {
        }
    }
}
