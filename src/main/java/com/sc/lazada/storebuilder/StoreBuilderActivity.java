/*
 * Sets up the store builder screen with a title bar, a help button, and a vertical RecyclerView
 * whose items are spaced 10dp apart. The help button opens a QAP page, passing d.c().b().
 * Everything else is handed to ViewManager.
 */
package com.sc.lazada.storebuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.microsoft.clarity.d40.d;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.widget.SpaceItemDecoration;

public class StoreBuilderActivity extends AbsBaseActivity {

    public TitleBar titleBar;
    public RecyclerView recyclerView;

    public ViewManager viewManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and ViewManager matches requestCode against each
        // component's type number.
        if (resultCode == RESULT_OK) {
            viewManager.dispatchActivityResult(requestCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_builder);
        setStatusBarTranslucent();
        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.layout_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAPInstance.getInstance().openMainQapPage(StoreBuilderActivity.this, d.c().b());
            }
        });
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The 10dp spacing is converted to pixels for the current screen density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayMetricsUtil.dpToPx(10));

        recyclerView.addItemDecoration(spaceItemDecoration);
        // Created last because its constructor sets the adapter on recyclerView and adds actions
        // to titleBar, so both must already be found.
        viewManager = new ViewManager(this, titleBar, recyclerView);

    }


}
