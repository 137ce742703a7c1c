package com.sc.lazada.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs LaunchScenario (the app under Robolectric) outside of surefire.
 * mvn -q test-compile exec:java [-Dmtop.replies=stubs/replies] [-Dlauncher.route=/launcher/main |
 * -Dlauncher.activity=com.sc.lazada.app.activity.main.MainActivity] [-Dlauncher.png=out.png]
 */
public final class Launcher {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(LaunchScenario.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("launcher: ok=" + r.wasSuccessful() + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
