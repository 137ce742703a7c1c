package com.zalnotra.live.anchor.base.view;

import com.zalnotra.android.base.LazLoadingFragment;

/**
 * Base of the live screens' list fragments: a layout with the loading, fail and end states of
 * LazLoadingFragment.
 */
public abstract class MVPBaseLoadingFragment extends LazLoadingFragment {
}
