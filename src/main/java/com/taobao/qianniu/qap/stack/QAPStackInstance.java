/*
 * Binds a page stack of QAP fragments to one FragmentActivity and passes the activity's lifecycle,
 * input and result events to the fragments it hosts. Each instance registers itself in a static
 * map keyed by the activity's hash code, so other code can look it up from the activity.
 * onActivityCreate must run before the page methods, because it fetches the FragmentManager and
 * builds the QAPAppPageStack that startPage, pop, closePage and the pause/resume tracking use.
 * Pages travel as a parcelled QAPAppPageRecord in intent extras: the static start method packs a
 * record into an Intent for a new activity, and processPageIntent unpacks it there to push, reuse
 * or restore pages. Each push or pop is applied through commit, and an emptied stack finishes the
 * activity.
 */
package com.taobao.qianniu.qap.stack;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.adapter.IQAPUserTrackAdapter;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.api.QAPBluetoothManager;
import com.taobao.qianniu.qap.container.DefaultQAPFragment;
import com.taobao.qianniu.qap.container.IQAPFragment;
import com.taobao.qianniu.qap.plugin.QAPApp;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class QAPStackInstance {

    private static final String S_TAG = "QAPStackInstance";

    /**
     * 全局记录当前栈实例
     */
    private static Map<Integer, SoftReference<QAPStackInstance>> softReferenceMap = new HashMap<>();

    /**
     * Set in onActivityCreate and re-read from the activity by each event method;
     * processPageIntent does nothing while it is null.
     */
    private FragmentManager fragmentManager;


    /**
     * Held softly so this instance does not by itself keep the activity reachable; each use checks
     * for a cleared reference first.
     */
    private SoftReference<FragmentActivity> mActivityRef;
    protected QAP qap;
    protected QAPAppPageStackManager qapAppPageStackManager;
    protected QAPAppPageStack qapAppPageStack;
    /**
     * Static, so once the call in onActivityCreate has reported success or failure, later
     * activities in the same process skip it and go straight to processPageIntent.
     */
    private static boolean sWebViewToastShow = false;

    /**
     * Zero means no container was given, and getContainerId falls back to android.R.id.content.
     */
    private int mContainerViewId = 0;

    @Nullable
    public static QAPStackInstance getInstanceHolder(Activity activity) {
        if (activity == null) return null;
        if (softReferenceMap.containsKey(activity.hashCode())) {
            SoftReference<QAPStackInstance> softReference = softReferenceMap.get(activity.hashCode());
            return softReference.get();
        }
        return null;
    }

    /**
     * Re-reads the activity's current intent extras and starts the page they carry, as
     * onActivityNewIntent does, without restoring saved state.
     */
    public void reload() {
        processPageIntent(false, null);
    }
    /**
     * A second instance created for the same activity replaces the earlier map entry.
     */
    private void saveInstance(int hashCode, QAPStackInstance stack) {
        softReferenceMap.put(hashCode, new SoftReference<>(stack));
    }


    /**
     * Registers itself at once, so getInstanceHolder finds it even before onActivityCreate runs;
     * the container id stays 0.
     */
    public QAPStackInstance(FragmentActivity activity) {
        mActivityRef = new SoftReference<>(activity);
        saveInstance(activity.hashCode(), this);
    }

    /**
     * 构造容器实例
     *
     * @param qAPFragmentActivity
     * @param containerViewId
     */
    public QAPStackInstance(FragmentActivity qAPFragmentActivity, int containerViewId) {
        this.mActivityRef = new SoftReference(qAPFragmentActivity);
        this.mContainerViewId = containerViewId;
        saveInstance(qAPFragmentActivity.hashCode(), this);
    }

    public int getContainerId() {
        // Example: new QAPStackInstance(activity) leaves the id at 0, so fragments go into
        // android.R.id.content; a nonzero id passed to the second constructor is used as given.
        return mContainerViewId != 0 ? mContainerViewId : android.R.id.content;
    }


    public QAPAppPageStack getQAPAppPageStack() {
        return qapAppPageStack;
    }


    public void onActivityCreate(final Bundle savedInstanceState) {
        if (mActivityRef != null && mActivityRef.get() != null) {
            this.fragmentManager = mActivityRef.get().getSupportFragmentManager();
        }
        qap = QAP.getInstance();
        qapAppPageStackManager = QAPAppPageStackManager.getInstance();
        // The callback finishes the activity as soon as the fragment count drops below one, for
        // example after the last page is popped.
        qapAppPageStack = QAPAppPageStack.forContainer(mActivityRef.get(), fragmentManager, getContainerId(), new QAPAppPageStack.FragmentStackCallback() {
            @Override
            public void onStackChanged(int fragCount) {
                QAPLogger.info(S_TAG, "---> onStackChanged:" + fragCount);
                if (fragCount < 1) {
                    finish();
                }
            }
        });
        // Publishes this stack through the manager singleton; onActivityDestroy clears it again
        // with null.
        qapAppPageStackManager.setQAPAppPageStack(qapAppPageStack);

        if (!sWebViewToastShow) {
            // On the first pass the page intent is processed only from this call's success or fail
            // callback, so the first page waits for it; a notify callback alone starts nothing.
            com.microsoft.clarity.bd0.a.b().a(mActivityRef.get(), new CallbackContext() {
                @Override
                public void success(ApiPluginResult pluginResult) {
                    sWebViewToastShow = true;
                    processPageIntent(true, savedInstanceState);
                }

                @Override
                public void fail(ApiPluginResult pluginResult) {
                    sWebViewToastShow = true;
                    processPageIntent(true, savedInstanceState);
                }

                @Override
                public void notify(ApiPluginResult pluginResult) {
                }
            });
        } else {
            processPageIntent(true, savedInstanceState);
        }
    }

    public void onActivityStop() {
    }


    /**
     * Requires onActivityCreate to have run, because qapAppPageStack is null before it.
     */
    public void saveState(Bundle outState) {
        qapAppPageStack.saveState(outState);
    }

    public void restorePageStack(Bundle savedInstanceState) {
        qapAppPageStack.restoreState(savedInstanceState);
        // commit applies the restored records, just as it does after each push and pop.
        qapAppPageStack.commit();
    }


    /**
     * Reads the record that newStartPageArguments stored under qapAppPageRecord; extras without it
     * are ignored. A singleTask page whose name already appears in the stack takes the token of
     * the first matching record and is shown with the pages above it popped. Any other page, or a
     * singleTask page not yet in the stack, is pushed as new.
     */
    public void startPage(Bundle bundle) {
        QAPAppPageRecord qapAppPageRecord = bundle.getParcelable("qapAppPageRecord");
        if (qapAppPageRecord != null) {
            if ("singleTask".equals(qapAppPageRecord.getQAPAppPage().getLaunchMode())) {
                List<QAPAppPageRecord> records = qapAppPageStack.findPageRecordsByPageName(qapAppPageRecord.getName());
                if (!records.isEmpty()) {
                    QAPAppPageRecord originRecord = records.get(0);
                    qapAppPageRecord.setToken(originRecord.getToken());
                    showPageAndPopAbove(qapAppPageRecord);
                    return;
                }
            }
            startNewPage(qapAppPageRecord);
        }
    }

    /**
     * Offers the event to each visible IQAPFragment in FragmentManager order and stops at the
     * first that consumes it. Returns false when none does or when no FragmentManager has been
     * obtained.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        // If the activity reference has been cleared, the manager stored by an earlier call is
        // used instead.
        if (mActivityRef != null && mActivityRef.get() != null) {
            fragmentManager = mActivityRef.get().getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return false;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment elem : fragmentList) {
                if (elem != null && elem.isVisible() && (elem instanceof IQAPFragment) && ((IQAPFragment) elem).dispatchTouchEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same dispatch rule as dispatchTouchEvent: only visible IQAPFragment instances are asked, and
     * the first true result ends the loop.
     */
    public boolean onKeyUp(int keycode, KeyEvent event) {
        if (mActivityRef != null && mActivityRef.get() != null) {
            fragmentManager = mActivityRef.get().getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return false;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList == null || fragmentList.isEmpty()) {
            return false;
        }

        for (Fragment elem : fragmentList) {
            if (elem != null && elem.isVisible() && (elem instanceof IQAPFragment) && ((IQAPFragment) elem).onKeyUp(keycode, event)) {
                return true;
            }
        }
        return false;
    }

    public void onActivityNewIntent(Intent intent) {
        if (mActivityRef != null && mActivityRef.get() != null) {
            // The intent is stored on the activity first, because processPageIntent reads the
            // extras through getIntent.
            mActivityRef.get().setIntent(intent);
        }

        processPageIntent(false, null);
    }

    /**
     * Unregisters the stack from the manager and this instance from the static map; the map entry
     * is removed only while the activity can still be reached through the soft reference.
     */
    public void onActivityDestroy() {
        QAPAppPageStackManager.getInstance().setQAPAppPageStack(null);
        if (mActivityRef != null && mActivityRef.get() != null) {
            softReferenceMap.remove(mActivityRef.get().hashCode());
        }
    }

    /**
     * Returns true when a visible fragment handled back. An exception raised while asking is
     * logged and the method returns false.
     */
    public boolean onActivityBack() {
        try {
            if (hasFragmentProcOnBackPressed()) {
                return true;
            }
        } catch (Exception e) {
            QAPLogger.error(S_TAG, e.getMessage(), e);
        }
        return false;
    }

    /**
     * Asks visible IQAPFragment instances in manager order whether they consume back; the first
     * true result wins.
     */
    public boolean hasFragmentProcOnBackPressed() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            fragmentManager = mActivityRef.get().getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return false;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment elem : fragmentList) {
                if (elem != null && elem.isVisible() && (elem instanceof IQAPFragment) && ((IQAPFragment) elem).onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the input methods, every fragment that implements ComponentCallbacks2 is told,
     * visible or not, and any Throwable is logged rather than thrown.
     */
    public void onActivityTrimMemory(int level) {
        try {
            if (mActivityRef != null && mActivityRef.get() != null) {
                fragmentManager = mActivityRef.get().getSupportFragmentManager();
            }
            if (fragmentManager == null) {
                return;
            }
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                for (Fragment elem : fragmentList) {
                    if ((elem instanceof ComponentCallbacks2)) {
                        ((ComponentCallbacks2) elem).onTrimMemory(level);
                    }
                }
            }
        } catch (Throwable e) {
            QAPLogger.error(S_TAG, "onTrimMemory() failed!", e);
        }
    }

    public void onActivityPause() {
        // Reports the top page's app to the user-track adapter as hidden, if an adapter is
        // configured; nothing is reported when the stack is empty or the top record has no app.
        QAPAppPageRecord lastPageRecord = qapAppPageStack.getTopPageRecord();
        IQAPUserTrackAdapter.TrackParam param = new IQAPUserTrackAdapter.TrackParam();
        if (lastPageRecord != null && lastPageRecord.getQAPApp() != null) {
            param.appKey = lastPageRecord.getQAPApp().getAppKey();
            param.appType = lastPageRecord.getQAPApp().getAppType();
            param.url = lastPageRecord.getQAPApp().getUrl();
            param.convertedUrl = com.microsoft.clarity.sd0.a.b(lastPageRecord.getQAPApp().getUrl());
            if (QAPEnvironment.getInstance().getUserTrackAdapter() != null) {
                QAPEnvironment.getInstance().getUserTrackAdapter().onPageHide(param);
            }
        }
    }

    public void onActivityResume() {
        // Mirror of onActivityPause that reports the top page as shown.
        QAPAppPageRecord lastPageRecord = qapAppPageStack.getTopPageRecord();
        IQAPUserTrackAdapter.TrackParam param = new IQAPUserTrackAdapter.TrackParam();
        if (lastPageRecord != null && lastPageRecord.getQAPApp() != null) {
            param.appKey = lastPageRecord.getQAPApp().getAppKey();
            param.appType = lastPageRecord.getQAPApp().getAppType();
            param.url = lastPageRecord.getQAPApp().getUrl();
            param.convertedUrl = com.microsoft.clarity.sd0.a.b(lastPageRecord.getQAPApp().getUrl());
            if (QAPEnvironment.getInstance().getUserTrackAdapter() != null) {
                QAPEnvironment.getInstance().getUserTrackAdapter().onPageShow(param);
            }
        }
    }

    public void pop(int count, QAPAppPageRecord qapAppPageRecord) {
        // Popping the whole stack finishes the activity instead, after Bluetooth held for the
        // record's app id is released. For example, with size 3, count 3 finishes the activity and
        // count 2 pops two pages and commits. If the activity is already gone, the pop runs
        // anyway.
        if (qapAppPageStack.size() == count) {
            if (mActivityRef != null && mActivityRef.get() != null) {
                QAPBluetoothManager.getInstance().releaseIfCurrentPlugin(mActivityRef.get(), qapAppPageRecord.getQAPAppPage().getAppId());
                finish();
                return;
            }
        }
        qapAppPageStack.pop(count);
        qapAppPageStack.commit();
    }

    public int popTo(String target) {
        // Returns -1 when no record matches target; otherwise pops down to the first match and
        // returns 0.
        Stack<QAPAppPageRecord> records = qapAppPageStack.findPageRecordByUrl(target);
        if (records.size() == 0) {
            return -1;
        }
        qapAppPageStack.popTo(records.elementAt(0));
        qapAppPageStack.commit();
        return 0;
    }


    public void startNewPage(QAPAppPageRecord record) {
        // Stamps the record with the fragment class chosen by getFragmentClass before pushing and
        // committing it.
        Class<? extends Fragment> clazz = getFragmentClass(record);
        QAPLogger.info(S_TAG, "start new page,name:" + record.getName() + " , token:" + record.getToken() + "qapAppPageRecord:" + record);
        record.setPageClassName(clazz.getName());
        qapAppPageStack.push(record);
        qapAppPageStack.commit();
    }

    public void showPageAndPopAbove(QAPAppPageRecord record) {
        QAPLogger.info(S_TAG, "start new page,name:" + record.getName() + " , token:" + record.getToken() + "qapAppPageRecord:" + record);
        // Keeps the given record, which already carries the existing page's token, and drops every
        // page above it.
        qapAppPageStack.popToAndReset(record);
        qapAppPageStack.commit();
    }

    public static Class<? extends Fragment> getFragmentClass(QAPAppPageRecord record) {
        // Returns the environment's configured fragment class, or DefaultQAPFragment when none is
        // set.
        Class clazz = QAPEnvironment.getInstance().getFragmentClass();
        return clazz == null ? DefaultQAPFragment.class : clazz;
    }

    /**
     * close this page.
     *
     * @param qapAppPageRecord
     */
    public void closePage(QAPAppPageRecord qapAppPageRecord) {
        // With one page or fewer left, or no stack at all, closing means finishing the activity.
        // Bluetooth for the page's app id is released and a page-back event is tracked; its app
        // fields stay unset when the record has no app. Otherwise only this record is popped and
        // committed.
        if (qapAppPageStack == null || qapAppPageStack.size() <= 1) {
            //只有一页时或者容器stack没有时
            if (mActivityRef != null && mActivityRef.get() != null) {
                QAPBluetoothManager.getInstance().releaseIfCurrentPlugin(mActivityRef.get(), qapAppPageRecord.getQAPAppPage().getAppId());

                IQAPUserTrackAdapter.TrackParam param = new IQAPUserTrackAdapter.TrackParam();
                QAPApp app = qapAppPageRecord.getQAPApp();
                if (app != null) {
                    param.appKey = app.getAppKey();
                    param.appType = app.getAppType();
                    param.url = app.getUrl();
                    param.convertedUrl = com.microsoft.clarity.sd0.a.b(param.url);
                }
                if (QAPEnvironment.getInstance().getUserTrackAdapter() != null) {
                    QAPEnvironment.getInstance().getUserTrackAdapter().onPageBack(param);
                }
                finish();
                return;
            }
        }
        if (qapAppPageStack != null) {
            qapAppPageStack.pop(qapAppPageRecord);
            qapAppPageStack.commit();
        }
    }


    public void finish() {
        // Does nothing once the activity reference has been cleared.
        if (mActivityRef != null && mActivityRef.get() != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 启动Page
     *
     * @param context
     * @param fragment        may be null.
     * @param qapAppPageRecord
     */
    public static void start(Context context, Fragment fragment, QAPAppPageRecord qapAppPageRecord) {
        Log.d("qap-app", "com.taobao.qianniu.qap.stack.QAPStackInstance.start");
        // Activity class priority: the class named by the record's intent if it loads, then the
        // environment's configured class, then QAPActivity. A name that fails to load leaves the
        // environment's class in place.
        Class activityPageClazz = QAPEnvironment.getInstance().getActivityClass();
        if (!TextUtils.isEmpty(qapAppPageRecord.getQAPAppPageIntent().getActivityClass())) {
            try {
                activityPageClazz = Class.forName(qapAppPageRecord.getQAPAppPageIntent().getActivityClass());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (activityPageClazz == null) {
            activityPageClazz = QAPActivity.class;
        }

        Intent intent = new Intent(context, activityPageClazz);
        Bundle bundle = newStartPageArguments(qapAppPageRecord);
        // Adds the elapsed-realtime start time next to the record and its arguments.
        bundle.putLong("time", SystemClock.elapsedRealtime());
        intent.putExtras(bundle);
        boolean isActivity = context instanceof Activity;//通过判断当前上下文是否是 Activity 类型，来决定如何处理 Intent
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Log.d("qap-app", "发起intent！com.taobao.qianniu.qap.stack.QAPStackInstance.start");
        // A non-negative caller request id asks for a result, delivered to the given fragment if
        // there is one, else to the calling activity. A negative id, or a non-Activity context
        // with no fragment, starts without a result.
        if (qapAppPageRecord.getCallerRequestId() >= 0 && fragment != null) {
            fragment.startActivityForResult(intent, qapAppPageRecord.getCallerRequestId());
        } else if (qapAppPageRecord.getCallerRequestId() >= 0 && isActivity) {
            ((Activity) context).startActivityForResult(intent, qapAppPageRecord.getCallerRequestId());
        } else {
            context.startActivity(intent);
        }
    }


    public static Bundle newStartPageArguments(QAPAppPageRecord qapAppPageRecord) {
        Bundle bundle = new Bundle();
        // Argument keys are copied in after the record, so an argument named qapAppPageRecord
        // would replace it.
        bundle.putParcelable("qapAppPageRecord", qapAppPageRecord);
        if (qapAppPageRecord.getQAPAppPageIntent().getArgumentsBundle() != null) {
            bundle.putAll(qapAppPageRecord.getQAPAppPageIntent().getArgumentsBundle());
        }
        isPushPage = true;
        return bundle;
    }

    /**
     * Forwards the result to every non-null fragment, whatever its visibility or type.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivityRef != null && mActivityRef.get() != null) {
            fragmentManager = mActivityRef.get().getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList == null) {
            return;
        }
        for (Fragment elem : fragmentList) {
            if (elem == null) {
                continue;
            }
            elem.onActivityResult(requestCode, resultCode, data);
        }
    }


    public void processPageIntent(boolean isActivityCreate, @Nullable Bundle savedInstanceState) {
        // Does nothing before onActivityCreate has set the fragment manager, or after the activity
        // is gone. On creation with saved state, the stack is restored instead of rebuilt from the
        // intent, so the launch page is not pushed a second time. In every other case, the
        // intent's extras, if present, go to startPage.
        if (mActivityRef != null && mActivityRef.get() != null && fragmentManager != null) {
            if (isActivityCreate) {
                if (savedInstanceState == null) {
                    if (mActivityRef.get().getIntent() != null && mActivityRef.get().getIntent().getExtras() != null) {
                        startPage(mActivityRef.get().getIntent().getExtras());
                    }
                } else {
                    restorePageStack(savedInstanceState);
                }
            } else {
                if (mActivityRef.get().getIntent() != null && mActivityRef.get().getIntent().getExtras() != null) {
                    startPage(mActivityRef.get().getIntent().getExtras());
                }
            }
        }

    }


    /**
     * Set to true by newStartPageArguments.
     */
    private static boolean isPushPage = false;

}
