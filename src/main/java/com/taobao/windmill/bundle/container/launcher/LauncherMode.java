package com.taobao.windmill.bundle.container.launcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How the launcher runs a job's execute: on which thread, and the stage it marks in the launch's
 * timing and performance logs when the job succeeds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LauncherMode {
    String tag();

    String desc() default "";

    AbsLauncherJob.ThreadType thread() default AbsLauncherJob.ThreadType.Launcher;

    String track() default "";
}
