package com.sc.lazada.me.im.worktime;

import android.app.Activity;
import android.widget.EditText;

import com.microsoft.clarity.t20.a;
import com.sc.lazada.R;

import toast.ToastUtils;

/** The work time part of the IM settings page: the chat's work time, edited and saved. */
public class WorkTimeView implements IWorktimeContracts.IView {
    private final Activity activity;
    private final EditText start;
    private final EditText end;
    private final IWorktimeContracts.IPresenter presenter = new WorkTimePresenter(this);

    public WorkTimeView(Activity activity) {
        this.activity = activity;
        activity.setContentView(R.layout.me_im_work_time);
        start = activity.findViewById(R.id.im_work_start);
        end = activity.findViewById(R.id.im_work_end);
        activity.findViewById(R.id.im_work_save).setOnClickListener(v -> {
            a workTime = new a();
            workTime.startTime = start.getText().toString();
            workTime.endTime = end.getText().toString();
            presenter.saveWorkTime(workTime);
        });
        presenter.loadWorkTime();
    }

    @Override
    public void showWorkTime(a workTime) {
        if (workTime != null) {
            start.setText(workTime.startTime);
            end.setText(workTime.endTime);
        }
    }

    @Override
    public void saveWorkTime(boolean success) {
        ToastUtils.showToast(activity, success ? R.string.im_settings_saved : R.string.im_settings_save_failed);
        if (success) {
            activity.finish();
        }
    }
}
