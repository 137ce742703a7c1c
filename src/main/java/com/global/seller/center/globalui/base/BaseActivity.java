/*
 * Wraps the support FragmentManager's add, replace, remove, detach and attach operations, each in
 * its own transaction committed with commit(). commit() runs the change asynchronously and throws
 * if called after the activity's state is saved, so these methods are meant for use while the
 * activity is active.
 */
package com.global.seller.center.globalui.base;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseActivity extends AppCompatActivity {
        /**
         * With a null tag, the fragment can later be found only by its container id.
         */
        public void addFragment(int containerViewId, Fragment fragment, @Nullable String tag) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerViewId, fragment, tag);
            ft.commit();
        }

        public void addFragment(int containerViewId, Fragment fragment) {
            addFragment(containerViewId, fragment,null);
        }

        /**
         * replace removes every fragment currently added to the container before adding this one.
         */
        public void replaceFragment(int containerViewId, Fragment fragment, @Nullable String tag) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(containerViewId, fragment, tag);
            ft.commit();
        }

        public void replaceFragment(int containerViewId, Fragment fragment) {
            replaceFragment(containerViewId,fragment,null);
        }

        public void removeFragment(Fragment fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        /**
         * detach destroys the fragment's view but keeps the fragment in the manager, so
         * attachFragment can rebuild the view later.
         */
        public void detachFragment(Fragment fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.detach(fragment);
            ft.commit();
        }

        public void attachFragment(Fragment fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.attach(fragment);
            ft.commit();
        }

    }
