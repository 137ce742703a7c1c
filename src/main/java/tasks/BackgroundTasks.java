package tasks;

import executor.BackgroundExecutor;

/**
 * Runs named work off the main thread, on the app's background executor.
 */
public class BackgroundTasks {

    public static void execute(Runnable runnable, String name) {
        BackgroundExecutor.getInstance().execute(runnable);
    }
}
