// Stand-in for the IM SDK's task (com.taobao.message): a runnable whose work is execute().
package com.taobao.message.kit.core;

public abstract class BaseMsgRunnable implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
