/*
 * Presenter that sits between a toolbar view and its owner. It forwards menu, navigation and
 * styling calls to the ILazToolbarView and routes the view's clicks to the OnLazToolbarAction
 * listener. It also pushes cart and message badge counts from the two toolbar services into the
 * view. Construction wires the view's listener and initializes both services. handleOnCreate then
 * subscribes, and handleOnDestroy unsubscribes and drops the view, after which most
 * view-forwarding calls do nothing.
 */
package com.zalnotra.android.base.appbar;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.zalnotra.android.base.LazToolbar;

import java.util.List;

public class LazToolbarPresenterImpl implements ILazToolbarPresenter, ILazToolbarClickListener, LazToolbarCartService.CartChangedListener, LazToolbarMsgService.MessageChangedListener {

    private LazToolbar.OnLazToolbarAction actionListener;
    private ILazToolbarView mView;

    public LazToolbarPresenterImpl(Context context, ILazToolbarView view) {
        this.mView = view;
        this.mView.setListener(this);

        // Both init calls only take effect the first time in the process, so the services keep the
        // application context of the first toolbar created.
        LazToolbarCartService.getInstance().init(context);
        LazToolbarMsgService.getInstance().init(context);
    }

    @Override
    public void animateNavigation(float factor) {
        if (mView != null) {
            mView.animateNavigation(factor);
        }
    }

    @Override
    public void appendActionMenus(List<LazMenuItem> actionMenus) {
        if (mView != null) {
            mView.appendActionMenus(actionMenus);
        }
    }

    @Override
    public void appendPopMenus(List<LazMenuItem> popMenus) {
        if (mView != null) {
            mView.appendPopMenus(popMenus);
        }
    }

    @Override
    public void clearMenu() {
        if (mView != null) {
            mView.clearMenu();
        }
    }

    @Override
    public void handleOnCreate(LazToolbar.OnLazToolbarAction listener, int typeCode) {
        actionListener = listener;
        // initViews runs first because each subscribe below immediately calls onCartChanged or
        // onMessageChanged, which write into the view.
        mView.initViews(typeCode);
        // 订阅cart变化, 同时在订阅时获取当前cart数量并回调
        LazToolbarCartService.getInstance().subscribe(this);
        // Both services hold this presenter only weakly, so it keeps receiving badge updates only
        // while its owner still references it.
        LazToolbarMsgService.getInstance().subscribe(this);
    }

    @Override
    public void handleOnDestroy() {
        // Unsubscribing before mView is nulled stops later broadcasts from reaching this presenter
        // at all.
        LazToolbarCartService.getInstance().unsubscribe(this);
        LazToolbarMsgService.getInstance().unsubscribe(this);
        if (mView != null) {
            mView.onDestroy();
            mView = null;
            // actionListener is cleared only when a view was still attached; if mView was already
            // null it keeps its old value.
            actionListener = null;
        }
    }

    @Override
    public void onBarViewClick(View view) {
        // Callback LazToolbar.OnLazToolbarAction
        if (actionListener != null) {
            actionListener.onViewClick(view);
        }
    }

    @Override
    public void onCartChanged(int itemCount) {
        if (mView != null) {
            mView.setCartCount(itemCount);
        }
    }

    @Override
    public void onDestroy() {
        // Unlike handleOnDestroy, this only tells the view to destroy itself; subscriptions, mView
        // and actionListener stay as they are.
        if (mView != null) {
            mView.onDestroy();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (actionListener != null) {
            // Returns the listener's answer on whether the click was handled, and false when no
            // listener is set.
            return actionListener.onMenuItemClick(menuItem);
        }
        return false;
    }

    @Override
    public void onMessageChanged(int itemCount, int viewType) {
        if (mView != null) {
            mView.onNotificationChanged(itemCount, viewType);
        }
    }

    @Override
    public void onNavigationClick(View view) {
        if (actionListener != null) {
            actionListener.onNavigationClick(view);
        }

        // Runs after the listener callback, and also when no listener is set.
        updateNotifications();
    }

    @Override
    public void pickDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus, int typeCode) {
        if (mView != null) {
            mView.pickDefaultMenus(defaultMenus, typeCode);
        }
    }

    @Override
    public void removeDefaultMenus(List<LazToolbar.EDefaultMenu> defaultMenus) {
        if (mView != null) {
            mView.removeDefaultMenus(defaultMenus);
        }
    }

    @Override
    public void setMenus(List<LazMenuItem> menus) {
        if (mView != null) {
            mView.setMenus(menus);
        }
    }

    @Override
    public void setNavigationColor(int color) {
        if (mView != null) {
            mView.setNavigationColor(color);
        }
    }

    @Override
    public void setNavigationIcon(LazToolbar.ENavIcon type) {
        if (mView != null) {
            mView.setNavigationIcon(type);
        }
    }

    @Override
    public void showMaxCount(int maxCount) {
        if(mView != null){
            mView.showMaxCount(maxCount);
        }
    }

    @Override
    public LazToolbar.ENavIcon getNavigationIcon() {
        // Null once handleOnDestroy has dropped the view.
        return mView != null ? mView.getNavigationIcon() : null;
    }

    @Override
    public void updateNotifications() {
    }
}
