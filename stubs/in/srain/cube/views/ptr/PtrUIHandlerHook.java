// Stand-in for in.srain.cube.views.ptr: lets a caller hold back the end of a refresh until it calls resume().
package in.srain.cube.views.ptr;

public abstract class PtrUIHandlerHook implements Runnable {
    private Runnable resumeAction;
    private boolean taken;

    public void takeOver(Runnable resumeAction) {
        this.resumeAction = resumeAction;
        taken = true;
        run();
    }

    public void resume() {
        if (taken && resumeAction != null) {
            taken = false;
            resumeAction.run();
        }
    }
}
