/*
 * Builds a string from an Activity or from a FragmentManager and Fragment, each with a Bundle.
 */
package com.sc.lazada.app.logformatter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface Formatter {

    String format(Activity activity, Bundle bundle);

    String format(FragmentManager fragmentManager, Fragment fragment, Bundle bundle);
}
