package com.zalnotra.android.task;

import android.os.Looper;
import android.util.Log;

import com.zalnotra.android.monitor.ITrace;
import com.zalnotra.android.monitor.TaskSysTraceHelper;
import com.zalnotra.android.monitor.TaskTraceHelper;
import com.zalnotra.android.threadpool.TRunnable;
import com.zalnotra.android.threadpool.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Basic execution unit of Task
 */
public abstract  class Task implements Runnable {


    /**
     * The initialization state
     */
    static final byte TASK_IDLE = 0;

    /**
     * Task is waiting for other task running on finish
     */
    static final byte TASK_WAITING = 1;

    /**
     * Task is running
     */
    static final byte TASK_RUNNING = 2;

    /**
     * Task finish
     */
    static final byte TASK_FINISH = 3;

    /**
     * Flag of the task state
     */
    protected volatile byte mTaskState = TASK_IDLE;

    /**
     * Flag of task needs to run on the UI thread
     */
    private boolean mIsUiThread;

    /**
     * Flag of task needs to run on the calling thread
     */
    private boolean mNoSwitchThread = false;

    /**
     * Pre task set, when all task complete, current task begin to run
     */
    Set<Task> mPreTasks = new HashSet<>();

    /**
     *  After the task completed, execute other task list
     */
    List<Task> mNextTasks = new LinkedList<>();

    /**
     * Statistical monitoring event
     */
    OnStatisticListener mStatisticListener;

    /**
     * Obtain the parent node of the TaskGroup.
     * @note：Only can have one parent node
     */
    private TaskGroup mParent;

    /**
     * End of the task monitor callback collection
     */
    private List<OnTaskListener> mOnTaskListenerList = new ArrayList<>();

    /**
     * Record the current task name
     */
    String mTaskName;

    /**
     * Record the current task thread name
     */
    private String mThreadName;

    /**
     * Flag task has been evaluation
     * @see #evaluation
     */
    boolean mIsEvaluationed = false;

    /**
     * Flag of need to waiting pre tasks for execute
     */
    private boolean waitForExecute = true;

    /**
     * Trace type: 1 method tracing, 2 systrace, -1 none
     * */
    int mTraceType = -1;

    /**
     * Flag of auto stop trace when task finish
     */
    private boolean mIsAutoStopTrace = true;

    /**
     * Flag of the current task is blocking waiting for the execution of the predecessor task.
     * the default is true
     * @sa  notifyNextTaskExecute()
     */
    boolean mBlockWaitingPreTask = true;


    /**
     * The final execution task, the real task
     */
    private  Runnable mProxyRunable;

    ITrace mTraceHelper;

    /**
     * State moves IDLE -> WAITING -> RUNNING -> FINISH. execute(Task) throws unless the state is
     * IDLE, so a task runs at most once.
     */
    public Task ( String taskName) {
        this.mTaskName = taskName;
    }

    public Task ( String taskName, OnStatisticListener statisticListener) {
        this.mTaskName = taskName;
        this.mStatisticListener = statisticListener;
    }

    /**
     * Mode 1 is method tracing stopped after 5000ms and mode 2 is systrace. Any other mode
     * disables tracing and leaves mTraceType at -1.
     */
    public Task ( String taskName, OnStatisticListener statisticListener, int mode) {
        this(taskName, statisticListener);
        if (mode == 1) {
            mTraceType = 1;
            mTraceHelper = new TaskTraceHelper(5000);
        } else if (mode == 2) {
            mTraceType = 2;
            mTraceHelper = new TaskSysTraceHelper();
        } else {
            mTraceHelper = null;
        }
    }

    /**
     *
     * @param taskName
     * @param statisticListener
     * @param enableTrack true: track sub task of MainTaskGroup, otherwise, false
     */
    public Task ( String taskName, OnStatisticListener statisticListener, boolean enableTrack) {
        this(taskName, statisticListener);

        if (enableTrack) {
            mTraceHelper = new TaskSysTraceHelper();
            mTraceType  = 2;
        } else {
            mTraceHelper = null;
        }
    }

    /**
     * Add the successor node
     * @param nextNode
     * @return the added successor node
     */
    public Task addChainTask(Task nextNode) {
        addNextTask(nextNode);
        return nextNode;
    }

    /**
     * Add the successor node
     * @param nexttask
     * @return this task
     */
    public Task addNextTask(Task nexttask) {
        // Edges may only be added before evaluation assigns mParent; after that this throws.
        if (mParent != null) {
            throw new RuntimeException("task group had already evaluation! " + this.mTaskName);
        }

        mNextTasks.add(nexttask);
        // Each edge is stored on both sides: the successor here and this task in the successor's
        // predecessor set.
        nexttask.addPreTask(this);
        return this;
    }

    /**
     * Clear the predecessor and successor nodes
     */
    public synchronized void destoryTask(){
        mPreTasks.clear();
        mNextTasks.clear();
    }

    /**
     * Add the successor nodes
     * @param nexttasks
     * @return this task
     */
    public Task addNextTask(Task... nexttasks) {
        if (mParent != null) {
            throw new RuntimeException("task group had already evaluation! " + this.mTaskName);
        }

        for(Task next : nexttasks ) {
            this.mNextTasks.add(next);
            next.addPreTask(this);
        }

        return this;
    }

    /**
     * Goes through pre.addNextTask, so both sides are linked and an already-evaluated predecessor
     * throws.
     */
    public Task addPreTask(Task... pretasks){
         for(Task pre : pretasks) {
             pre.addNextTask(this);
         }
        return this;
    }

    /**
     * Records only the reverse side; addNextTask calls this to complete the edge.
     */
    public void addPreTask(Task  pre){
        mPreTasks.add(pre);
    }

    public Task addTaskListener(OnTaskListener listener) {
        mOnTaskListenerList.add(listener);
        return this;
    }

    public Task setStatisticListener(OnStatisticListener listener) {
        this.mStatisticListener = listener;
        return this;
    }

    public Task setIsUiThread(boolean isUiThread) {
        mIsUiThread = isUiThread;
        return this;
    }

    public boolean isGroup(){return false;}

    /**
     * Enable the method tracing，the default value is 5s
     */
    public Task setOpenTrace(int mode) {
        return setOpenTrace(mode, 5000);
    }

    public Task setOpenTrace(int mode, int delayStopInterval) {
        if (mode == 1) {
            mTraceType = 1;
            mTraceHelper = new TaskTraceHelper(delayStopInterval);
        } else if (mode == 2) {
            mTraceType = 2;
            mTraceHelper = new TaskSysTraceHelper();
        } else {
            mTraceHelper = null;
        }

        return this;
    }

    public Task setAutoStopTrace(boolean autoStopTrace){
        mIsAutoStopTrace = autoStopTrace;
        return this;
    }

    public Task setNoSwitchThread(boolean noSwitchThread) {
        mNoSwitchThread = noSwitchThread;
        return this;
    }

    /**
     *
     * @param waitForExecute true： When and only if the predecessor task to complete, task will be execute, otherwise false
     * @return this task
     */
    public Task setWaitForExecute(boolean waitForExecute) {
        this.waitForExecute = waitForExecute;

        if (isGroup() && !waitForExecute) {
            throw new RuntimeException("TaskGroup unsupport setWaitForExecute(false)");
        }

        return this;
    }

    /**
     * Complete current task and notified to subsequent nodes
     * Subclass overrides the method, but also call the super.finish()
     */
    public void finish() {
        // Order matters. State and listeners are updated first, then successors are started, and
        // edges are cleared last; clearing earlier would drop the successors.
        onTaskFinish();
        notifyNextTaskExecute();
        destoryTask();
    }

    /**
     * Notify subsequent nodes, current task completed
     */
    public void notifyNextTaskExecute() {
        if (mTraceHelper != null && mIsAutoStopTrace) {
            mTraceHelper.stopTracing();
        }

        if(mNextTasks.size() > 0) {
            for (Task next: mNextTasks) {
                // Each successor removes this task from its predecessors and runs only when the
                // last one reports.
                next.execute(this);
            }
        }
    }

    /**
     * Notify listeners and waiters, current task completed
     */
    public void onTaskFinish() {
        // FINISH is set before the latch counts down, so a group in executeBlock that checks state
        // sees it.
        updateState(TASK_FINISH);

        if(mStatisticListener != null) {
            mStatisticListener.onTaskEnd(mStatisticName);
        }

        // Notify the monitoring, task end
        if(doneSignal != null) {
            // Only set by TaskGroup.executeBlock, for predecessors that had not finished when the
            // group started waiting.
            doneSignal.countDown();
        }

        if(mOnTaskListenerList.size() > 0) {
            for (OnTaskListener l : mOnTaskListenerList) {
                l.onTaskFinished(this);
            }

            // Listeners fire once and are then dropped.
            mOnTaskListenerList.clear();
        }
    }

    CountDownLatch doneSignal;
    String mStatisticName;
    public void updateState(byte state) {
        this.mTaskState = state;
    }

    public void execute(final Runnable task, boolean isUiThread, boolean waitForExecute) {
        if (isUiThread) {
            // A UI task runs inline only on the main thread and only when waiting is required;
            // otherwise it is posted. Non-UI tasks always go to TaskExecutor.
            if(waitForExecute && Looper.getMainLooper().getThread() == Thread.currentThread()) {
                task.run();
            } else {
                TaskExecutor.postUI(task);
            }
        } else {
            TaskExecutor.execute(task);
        }
    }

    public void execute() {
        updateState(TASK_WAITING);

        // With waiting, run() and finish() share one runnable, so successors start only after
        // run() returns.
        if (waitForExecute) {
            mProxyRunable = new TRunnable(this.mTaskName) {
                @Override
                public void run() {
                    if (mStatisticListener != null) {
                        mStatisticListener.onTaskStart(mStatisticName);
                    }

                    if (mTraceHelper != null) {
                        mTraceHelper.startTracing(mStatisticName);
                    }

                    updateState(TASK_RUNNING);
                    updateThreadName();

                    Task.this.run();

                    finish();
                }
            };

            if (!mNoSwitchThread) {
                execute(mProxyRunable, mIsUiThread, waitForExecute);
            } else {
                // Runs on the current thread, ignoring mIsUiThread.
                mProxyRunable.run();
            }
        } else {
            // Without waiting, the task is only dispatched and finish() runs at once on the
            // calling thread. Successors therefore do not wait for run(), and the thread name
            // recorded is the caller's.
            mProxyRunable = this;
            updateState(TASK_RUNNING);
            updateThreadName();
            execute(mProxyRunable, mIsUiThread, waitForExecute);
            finish();
        }
    }

    public void updateThreadName() {
        this.mThreadName = Thread.currentThread().getName();
    }

    /**
     * Synchronized so predecessors finishing on different threads update mPreTasks one at a time,
     * and only the last one triggers execute(). A null pretask only checks for emptiness.
     */
    public final synchronized void execute(Task pretask) {

        if (this.mTaskState != TASK_IDLE) {
            throw new RuntimeException("Current task has already executed! task name="+
                    this.mTaskName+" task state=" + mTaskState);
        }

        if (pretask != null && mPreTasks.size() > 0) {
            mPreTasks.remove(pretask);
        }

        if (mPreTasks.isEmpty()) {
            execute();
        }
    }

    /**
     * Walks successors depth-first, giving each the group as parent and a statistic name like
     * "Init-Net" for group "Init" and task "Net". Tasks without successors become end tasks, and
     * the flag stops nodes reached by several paths from being visited twice.
     */
    public void evaluation(TaskGroup parent) {
        if (mIsEvaluationed) {
            Log.i("MonitorTask", getTaskName() + " isEvaluationed");
            return;
        }
        mIsEvaluationed = true;
        this.mParent = parent;
        mStatisticName = this.mParent.mTaskName + "-" + this.mTaskName;

        if (mNextTasks.isEmpty()) {
            parent.addEndTask(this);
        } else {
            for (Task task : mNextTasks) {
                task.evaluation(parent);
            }
        }
    }

    public String getTaskName() {
        return mTaskName;
    }


    public String getThreadName() {
        return mThreadName;
    }
    /**
     * This listener is used to add task end callbacks
     */
    public interface OnTaskListener {
        /**
         * Implementation required If the task end event observed, the interface method will be called
         * @param task  end task
         */
        public void onTaskFinished(Task task);
    }
}
