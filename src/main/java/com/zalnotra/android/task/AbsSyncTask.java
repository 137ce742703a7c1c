/*
 * Runs a linked chain of steps synchronously on the caller's thread. start reports the step's name
 * to the optional listener, runs the body, reports the end, then starts the next step, so one
 * start call runs every following step through nested calls.
 */
package com.zalnotra.android.task;

public abstract class AbsSyncTask implements Runnable{

    private String mName;
    private AbsSyncTask mNextStep;
    private OnStatisticListener mStatisticListener;

    public AbsSyncTask () {
        this.mName = this.getClass().getSimpleName();
    }

    public AbsSyncTask (String taskName) {
        this.mName = taskName;
    }

    public AbsSyncTask (String taskName, OnStatisticListener statisticListener) {
        this.mName = taskName;
        this.mStatisticListener = statisticListener;
    }

    /**
     * Returns the added step so calls chain, as in a.setNext(b).setNext(c).
     */
    public AbsSyncTask setNext(AbsSyncTask step) {
        this.mNextStep = step;
        return step;
    }

    private void runNextStep() {
        if(mNextStep != null) {
            mNextStep.start();
        }
    }

    public void start() {
        if(mStatisticListener != null) {
            mStatisticListener.onTaskStart(mName);
        }

        this.run();

        if(mStatisticListener != null) {
            mStatisticListener.onTaskEnd(mName);
        }

        runNextStep();
    }


}
