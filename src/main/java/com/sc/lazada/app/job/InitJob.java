/*
 * A Runnable init step that also reports whether it needs a background thread. The two abstract
 * bases fix that answer, so subclasses only implement run.
 */
package com.sc.lazada.app.job;

public interface InitJob extends Runnable {


    /**
     * 是否需要在异步线程中运行
     */
    boolean needAsync();

    abstract static class SyncInitJob implements InitJob{

        @Override
        public boolean needAsync() {
            return false;
        }
    }

    abstract static class AsyncInitJob implements InitJob{

        @Override
        public boolean needAsync() {
            return true;
        }
    }


}
