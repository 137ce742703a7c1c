package com.global.seller.center.foundation.plugin.we;

import androidx.fragment.app.Fragment;

/** The base of the app's plugin page fragments (QAPContainerPage), which the QAP page stack shows. */
public abstract class AbsQAPFragment extends Fragment {
}
