// Stand-in for the IM SDK's task scheduler (com.taobao.message): a background task runs on a thread of its own.
package com.taobao.message.kit.core;

public class Coordinator {
    public static void doBackGroundTask(BaseMsgRunnable task) {
        new Thread(task, "im-background").start();
    }
}
