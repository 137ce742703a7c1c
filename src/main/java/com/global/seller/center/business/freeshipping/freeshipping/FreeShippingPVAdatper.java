/*
 * Serves a fixed list of promotion fragments to a pager and is also the callback object that each
 * base-type fragment receives through setContracts. When a promotion's active flag changes, the
 * current fragment drops the promotion and it is inserted at the top of the first fragment whose
 * type matches the new flag. The other callbacks either rebind the current fragment or reload
 * every fragment. setCurrentFragment must be called first, because both order callbacks only log
 * while currentFragment is null.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.global.seller.center.business.freeshipping.freeshipping.fragment.FreeShippingBaseFragment;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.ea.FreeShippingPromotion;

import java.util.ArrayList;

public class FreeShippingPVAdatper extends FragmentStatePagerAdapter implements IContracts {

    public static final String TAG = "FreeShippingPVAdapter";
    public ArrayList<Fragment> fragments;
    /**
     * Starts as null and is set only by setCurrentFragment; updateActiveStatus and
     * updateCurrentFragment act on it.
     */
    public FreeShippingBaseFragment currentFragment;
    public final int pageCount = 3;

    @SuppressLint("WrongConstant")
    public FreeShippingPVAdatper(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;


        // Only base-type fragments get this adapter as their contracts, so any other fragment in
        // the list is paged but never calls back.
        for (Fragment fragment : fragments) {
            if (fragment instanceof FreeShippingBaseFragment) {
                ((FreeShippingBaseFragment) fragment).setContracts(this);
            }
        }


    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    // Inserts the order at the top of the fragment whose type matches the order's flag.
    public final void addOneFragment(FreeShippingPromotion order) {
        boolean bool = order.active;

        // A true active maps to page type 1 and false to type 0. Only the first page with that type
        // receives the order.
        int type = bool ? 1 : 0;
        AppLogger.log("switch addOneFragment", order.toString());
        for (Fragment fragment : fragments) {
            // Every fragment in the list must be a base fragment here, since this cast throws
            // ClassCastException otherwise.
            FreeShippingBaseFragment current = (FreeShippingBaseFragment) fragment;
            if (current.type == type) {
                // Inserting at index 0 and notifying position 0 updates the list without a full
                // rebind. If no fragment has the matching type, the order is dropped without
                // notice.
                current.itemList.add(0, order);
                current.adapter.notifyItemInserted(0);
                break;
            }
        }
    }


    @Override
    public void updateActiveStatus(FreeShippingPromotion order) {
        AppLogger.log(TAG, "switch updateActiveStatus in : order=" + order.toString());
        if (currentFragment != null) {

            // Removal depends on the order's equals. For example, an order switched to active is
            // removed from a current type-0 page and then added to the type-1 page. A type -4 page
            // keeps its copy.
            if (currentFragment.type != -4 && currentFragment.itemList.contains(order)) {
                currentFragment.itemList.remove(order);
                currentFragment.adapter.notifyDataSetChanged();
            }


            // This runs whether or not anything was removed above.
            addOneFragment(order);

        } else {
            AppLogger.log(TAG, "switch updateActiveStatus mCurFragment=" + currentFragment);
        }
    }

    @Override
    public void updateAllFragment() {
        AppLogger.log(TAG, "updateAllFragment");
        // Each fragment's data is reloaded, but initData is not called here, unlike in
        // updateCurrentFragment.
        for (Fragment fragment : fragments) {
            if (fragment instanceof FreeShippingBaseFragment) {
                ((FreeShippingBaseFragment) fragment).loadData();
            }
        }
    }

    @Override
    public void updateCurrentFragment(FreeShippingPromotion order) {
        if (currentFragment == null) {
            AppLogger.log(TAG, "update currentFragment : curFragment=null");
            return;
        }


        AppLogger
                .log(TAG, "update currentFragment : curFragment=" + currentFragment + " type=" + currentFragment.type
                        + " contains=" + currentFragment.itemList.contains(order));

        // If the current page already holds an equal order, a rebind shows its changed fields.
        // Otherwise initData runs and then loadData.
        if (currentFragment != null && currentFragment.itemList.contains(order)) {
            currentFragment.adapter.notifyDataSetChanged();
        } else {
            currentFragment.initData();
            currentFragment.loadData();
        }


    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        // Passing null clears the current page. A fragment that is not a base fragment throws
        // ClassCastException.
        this.currentFragment = (FreeShippingBaseFragment) fragment;


    }
}
