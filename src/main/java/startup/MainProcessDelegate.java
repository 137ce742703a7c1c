package startup;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.app.activity.main.ToBackgroundReceiver;
import com.sc.lazada.app.job.InitJob;

import appcontext.AppContextHolder;
import processdelegate.ProcessDelegate;

/**
 * The main process: the router, the session and the background broadcast.
 */
public class MainProcessDelegate extends ProcessDelegate {

    public MainProcessDelegate(Application application) {
        super(application);
    }

    @Override
    public void onAttachBaseContext(Context base) {
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                ARouter.init(application);
            }
        });
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                AppContextHolder.getAccount().init(application);
            }
        });
    }

    @Override
    public void onCreate() {
        ToBackgroundReceiver.register(application);
    }
}
