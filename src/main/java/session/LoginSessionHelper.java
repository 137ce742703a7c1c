package session;

import io.reactivex.Scheduler;

/** The main-thread scheduler, for results shown on screen. */
public class LoginSessionHelper {
    public static Scheduler mainThread() {
        return com.microsoft.clarity.gn0.a.c();
    }
}
