package com.zalnotra.android.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments.
 */
public class LazLoadingFragment extends Fragment {
}
