package startup;

import com.sc.lazada.app.job.InitJob;

import java.util.ArrayList;
import java.util.List;

import executor.BackgroundExecutor;

/**
 * Runs the start-up jobs the process delegate added, once, when the application is created:
 * a job that needs async on the background thread, the others at once in order.
 */
public class AppInitializer {

    private static final List<InitJob> JOBS = new ArrayList<>();

    public static synchronized void add(InitJob job) {
        JOBS.add(job);
    }

    public static void init() {
        List<InitJob> jobs;
        synchronized (AppInitializer.class) {
            jobs = new ArrayList<>(JOBS);
            JOBS.clear();
        }
        for (InitJob job : jobs) {
            if (job.needAsync()) {
                BackgroundExecutor.getInstance().execute(job);
            } else {
                job.run();
            }
        }
    }
}
