package androidx.core.app;

import android.content.Intent;

@Deprecated
public abstract class TempFixedJobIntentService extends JobIntentService {

    /**
     * A SecurityException thrown while taking the next job is printed and treated as no more work,
     * so the service stops processing instead of crashing.
     */
    @Override
    public JobIntentService.GenericWorkItem dequeueWork() {
        try {
            JobIntentService.GenericWorkItem work = super.dequeueWork();
            if (work == null) {
                return null;
            } else {
                // Wrap the item so its complete() call gets the same SecurityException handling.
                return new GenericWorkItemProxy(work);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static class GenericWorkItemProxy implements JobIntentService.GenericWorkItem {
        private final JobIntentService.GenericWorkItem work;

        private GenericWorkItemProxy(JobIntentService.GenericWorkItem work) {
            this.work = work;
        }

        @Override
        public Intent getIntent() {
            return work.getIntent();
        }

        @Override
        public void complete() {
            // A failure to complete the job is printed and ignored.
            try {
                work.complete();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
