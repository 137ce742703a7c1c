/*
 * Hosts the anchor management layout and relays every activity result to all attached fragments.
 * It calls manager.c() and then manager.k() after the content view is set, and manager.l() after
 * super.onDestroy.
 */
package com.zalnotra.live.anchor;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.microsoft.clarity.fv.a;
import com.sc.lazada.R;

import java.util.List;

public class AnchorMgrActivity extends MVPBaseActivity {
    public a manager = new a();

    @Override
    public String getPageName() {
        return "lazlive_anchor_mgr";
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_mgr";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment receives every result with the same request code, result code and
        // data, so each fragment must filter by request code itself.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment f : fragmentList) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Lazada_Material2);
        setContentView(R.layout.activity_anchor_mgr);
        manager.c();
        manager.k();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.l();
    }
}
