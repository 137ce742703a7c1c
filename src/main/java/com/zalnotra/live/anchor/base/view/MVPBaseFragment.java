package com.zalnotra.live.anchor.base.view;

import androidx.fragment.app.Fragment;

/**
 * Base of the live screens' form and controller fragments.
 */
public abstract class MVPBaseFragment extends Fragment {
}
