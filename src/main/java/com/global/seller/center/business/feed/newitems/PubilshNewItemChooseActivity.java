/*
 * Hosts an item-selection view as its own screen: it shows a progress indicator until the view
 * reports that its data loaded or failed, then hands the chosen items to the publish screen. Back
 * presses, closing and Done are all routed through the view's callbacks, and page tracking is
 * reported on resume and pause.
 */
package com.global.seller.center.business.feed.newitems;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.global.seller.center.business.feed.newitems.views.ItemSelectedView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.io.Serializable;
import java.util.List;

public class PubilshNewItemChooseActivity extends AbsBaseActivity {

    /**
     * Assigned in onCreate; onBackPressed and the callbacks depend on it being set.
     */
    private ItemSelectedView itemSelectedView;

    // Prefix used to build the tracking name of this page
    public static final String pagePrefix = com.microsoft.clarity.cj.EnvironmentHelper.getSpmPrefix();
    public static final String pageName = "Page_feed_choose";
    public static final String feedChooseTrackName = pagePrefix+".feed_choose";

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity does not finish here; the view's exit handling
        // decides what happens.
        itemSelectedView.onItemSelectedViewOut();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_publish_choose);
        // Stays visible until onGetData or onGetDataError hides it.
        showProgress();

        itemSelectedView = (ItemSelectedView) findViewById(R.id.item_selected_view);
        itemSelectedView.setOnViewOperation(new ItemSelectedView.OnItemSelectedViewOperation() {
            @Override
            public void onClose() {
                itemSelectedView.setVisibility(View.GONE);
                finish();
                // Zero resources turn off the default exit transition.
                overridePendingTransition(0,0);
            }

            @Override
            public void onDoneClicked(List<ItemBean> selectItems) {
                Intent intent = new Intent();
                intent.setClass(PubilshNewItemChooseActivity.this,PublishNewItemsActivity.class);
                // The list travels as a Serializable extra under this key.
                intent.putExtra("intent_selected_new_items",(Serializable)selectItems);
                PubilshNewItemChooseActivity.this.startActivity(intent);
                // Finishing removes this screen, so going back from the publish screen skips it.
                finish();
            }

            @Override
            public void onGetData() {
                hideProgress();
            }

            @Override
            public void onGetDataError() {
                hideProgress();
            }


        });

        Animation animation = AnimationUtils.loadAnimation(this,R.anim.bottom_select_item_view_in);
        itemSelectedView.startAnimation(animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tags the page with the prefix-based tracking name when it leaves the foreground.
        UTTrackUtil.updatePageProperties(this, feedChooseTrackName,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, pageName);
    }
}
