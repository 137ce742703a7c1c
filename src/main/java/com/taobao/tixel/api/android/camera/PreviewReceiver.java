/*
 * Receives the preview configuration, and each preview frame as an image plane marked PassRef.
 */
package com.taobao.tixel.api.android.camera;

import com.microsoft.clarity.mg0.ImagePlane;
import com.microsoft.clarity.mg0.y;
import com.taobao.taopai.ref.PassRef;

public interface PreviewReceiver {

    void onPreviewConfigure(y descriptor);

    void onPreviewFrame(@PassRef ImagePlane<?> plane);
}
