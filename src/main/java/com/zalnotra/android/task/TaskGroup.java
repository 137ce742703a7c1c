/*
 * Groups a graph of sub-tasks started from head tasks and finishes once every end task, a sub-task
 * with no successors, has finished. evaluation walks the graph from the heads, names sub-tasks
 * after the group and records end tasks with a listener that finishes the group when that set
 * empties. execute calls run at once if there are no predecessors; otherwise it blocks the calling
 * thread on a latch with a time limit, or only marks the group waiting so that a predecessor
 * group's notifyNextTaskExecute starts it.
 */
package com.zalnotra.android.task;

import android.os.SystemClock;
import android.util.Log;

import com.zalnotra.android.monitor.MethodTracingSwitchHelper;
import com.zalnotra.android.monitor.TaskSysTraceHelper;
import com.zalnotra.android.monitor.TaskTraceHelper;
import com.zalnotra.android.threadpool.TaskExecutor;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskGroup extends Task {
    private static final String TAG = "TaskGroup";

    private List<Task> mHeadTasks = new LinkedList<>();
    /**
     * 无后继节点的node作为end节点
     */
    private Set<Task> mEndTasks = new HashSet<>();

    /**
     * Created once by executeBlock with one count per predecessor; predecessors count it down as
     * they finish.
     */
    private volatile CountDownLatch mPreTaskLock;
    // 超过mWaitMaxTime(ms)后， taskgroup强制执行
    private int mWaitMaxTime = 1000;

    public TaskGroup(String taskName) {
        super(taskName);
    }

    public TaskGroup(String taskName, OnStatisticListener statisticListener) {
        super(taskName,statisticListener);
    }

    public TaskGroup(String taskName, OnStatisticListener statisticListener, boolean enableTrack) {
        super(taskName,statisticListener);
        if (enableTrack) {
            if (MethodTracingSwitchHelper.isTaskTraceOn()) {
                mTraceType = 1;
                mTraceHelper = new TaskTraceHelper(5000);
            } else {
                mTraceHelper = new TaskSysTraceHelper();
                mTraceType = 2;
            }
        } else {
            mTraceHelper = null;
        }
    }

    @Override
    public boolean isGroup(){return true;}

    public TaskGroup addSubTask(Task start) {
        mHeadTasks.add(start);
        return this;
    }

    /**
     *
     * @param maxTime 设置待预执行任务最大等待时长
     * @return this group
     */
    public TaskGroup setWaitMaxTime(int maxTime){
        // A value of zero or less makes executeBlock wait with no time limit.
        mWaitMaxTime = maxTime;
        return this;
    }

    public void setBlockWaiting(boolean blockWaiting) {
        mBlockWaitingPreTask = blockWaiting;
    }

    /**
     * Duplicates are ignored, so the end listener is attached once per task.
     */
    public void addEndTask(Task end) {
        if (mEndTasks.contains(end)) {
            return;
        }

        mEndTasks.add(end);
        end.addTaskListener(mOnEndTaskListener);
    }

    private OnTaskListener mOnEndTaskListener = new OnTaskListener() {
        @Override
        public void onTaskFinished(Task task) {
            // Locked because end tasks can finish on different threads; only the removal that
            // empties the set finishes the group.
            synchronized (mEndTasks) {
                mEndTasks.remove(task);
                if (mEndTasks.isEmpty()) {
                    TaskGroup.this.finish();
                }
            }
        }
    };

    /**
     * 子结点mNextTasks，需要父结点通知
     */
    @Override
    public void notifyNextTaskExecute() {
        if(mNextTasks.size() > 0) {
            for (final Task task : mNextTasks) {
                // Handles only successors that do not block-wait and still list predecessors.
                if (!task.mBlockWaitingPreTask && task.mPreTasks.size() > 0) {
                    // 非阻塞等待的后继任务，在UI线程直接触发执行
                    task.mPreTasks.remove(this);
                    TaskExecutor.postUI(new Runnable() {
                        @Override
                        public void run() {
                            // Example: a successor group with predecessors A and B. When A
                            // finishes, A is removed and the group executes but stays waiting
                            // because B remains; when B finishes, the set is empty and the waiting
                            // group calls run.
                            if (task.mTaskState == TASK_IDLE) {
                                task.execute();
                            } else if (task.mTaskState == TASK_WAITING && task.mPreTasks.isEmpty()) {
                                task.run();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void execute() {

        if (this.mTaskState != TASK_IDLE) {
            throw new RuntimeException("Current task has already executed! task name="+
                    this.mTaskName+" task state="+ mTaskState);
        }

        if(mPreTasks.isEmpty()) {
            // 没有pretask 或 pretask的状态都是TASK_FINISH的
            Log.i("APMLogger", "execute beacuse pretask empty : " + mTaskName);
            run();
        } else {
            if(mBlockWaitingPreTask) {
                // 阻塞式
                executeBlock();
            } else {
                // 无序，但无中断
                executeNonBlock();
            }
        }
    }

    private void executeBlock() {
        // Example: three predecessors with one already finished give a latch of 3, counted down
        // once here, leaving the other two to release it through doneSignal.
        if(mPreTaskLock == null) {
            mPreTaskLock = new CountDownLatch(mPreTasks.size());
        }

        Iterator<Task> iterator = mPreTasks.iterator();

        while(iterator.hasNext()) {
            Task task = iterator.next();

            if (task.mTaskState  == TASK_FINISH) {
                // 如果当前统计的pretask已经完成，手动设置counter
                mPreTaskLock.countDown();
            } else {
                // 没有完成的任务加入到通知列表中
                task.doneSignal = mPreTaskLock;
            }
        }

        long start = SystemClock.uptimeMillis();

        this.updateState(TASK_WAITING);
        try {
            // Blocks the calling thread; with a positive limit the wait ends on timeout even if
            // predecessors are unfinished.
            if(mWaitMaxTime > 0){
                mPreTaskLock.await(mWaitMaxTime, TimeUnit.MILLISECONDS);
            }else{
                mPreTaskLock.await();
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "interrupted while waiting for pretasks", e);
            Thread.currentThread().interrupt();
        }
        // Cleared so the group runs whether or not every predecessor finished before the wait
        // ended.
        if(mPreTasks.size() > 0) {
            mPreTasks.clear();
        }


        long waitTime = SystemClock.uptimeMillis() - start;
        // For example, a 1000 ms limit and a 1003 ms wait log a timeout; a zero limit never does.
        boolean isTimeoutFinish = mWaitMaxTime == 0 ? false
                : (waitTime >= mWaitMaxTime ? true : false);

        Log.i("APMLogger", mTaskName + " execute after pretasks finish and cost time: " + waitTime
                + " isTimeout: " +  isTimeoutFinish);

        run();
    }

    private void executeNonBlock() {
        updateState(TASK_WAITING);
    }

    /**
     * Start the head tasks of this group
     */
    @Override
    public void run() {

        if(mStatisticListener != null) {
            mStatisticListener.onTaskStart(mStatisticName);
        }

        if(this.mTraceHelper != null){
            this.mTraceHelper.stopTracing();
            this.mTraceHelper.startTracing(mStatisticName);
        }

        updateState(TASK_RUNNING);
        updateThreadName();

        // With no heads nothing else would finish the group, so it finishes here.
        if (mHeadTasks.isEmpty()) {
            this.finish();
            return;
        }

        // Passing null removes no predecessor, so a head that still has predecessors stays idle
        // until they finish and execute it.
        for (Task task: mHeadTasks) {
            task.execute(null);
        }
    }

    @Override
    public synchronized void destoryTask(){
        super.destoryTask();
        mHeadTasks.clear();
    }

    @Override
    public void evaluation(TaskGroup parent) {
        // Repeat calls return early; only a group passed directly as its own parent is caught as a
        // cycle.
        if (mIsEvaluationed) {
            return;
        } else if (parent == this) {
            throw new RuntimeException("Task group is cicle!");
        }

        // A nested group takes the parent-prefixed statistic name and links its successors through
        // the inherited evaluation; a top-level group uses its own name. Either way, every head is
        // then evaluated with this group as parent.
        if (parent != null) {
            super.evaluation(parent);
        } else {
            mIsEvaluationed = true;
            this.mStatisticName = this.mTaskName;
        }

        for (Task task: mHeadTasks) {
            task.evaluation(this);
        }
    }
}
