// Stand-in for the pull-to-refresh library in.srain.cube.views.ptr (the fork with a footer): what a frame asks before a pull and tells when it starts.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
