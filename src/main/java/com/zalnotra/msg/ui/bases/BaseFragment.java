/*
 * A Fragment base with status-bar helpers. One reads the status bar height from the platform dimen
 * resource, and the other lets content draw under a translucent status bar. Both go through
 * getActivity(), so they need the fragment to be attached.
 */
package com.zalnotra.msg.ui.bases;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getActivity().getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and in that case the method
        // returns a height of 0.
        if (resourceId > 0) {
            statusBarHeight = getActivity().getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void setStatusBarTranslucent(){
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(0x40000000);
        decorView.setSystemUiVisibility(flag);
    }
}
