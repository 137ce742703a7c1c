package com.zalnotra.live.anchor.view.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the live screens' dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
