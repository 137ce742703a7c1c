// Stand-in for the file uploader SDK (com.uploader): the states of an upload.
package com.uploader.export;

public interface ITaskListener {
    void onWait(IUploaderTask task);

    void onStart(IUploaderTask task);

    void onProgress(IUploaderTask task, int progress);

    void onPause(IUploaderTask task);

    void onResume(IUploaderTask task);

    void onSuccess(IUploaderTask task, ITaskResult result);

    void onCancel(IUploaderTask task);

    void onFailure(IUploaderTask task, TaskError error);
}
