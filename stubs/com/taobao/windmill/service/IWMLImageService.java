// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's image loader of mini-app views.
package com.taobao.windmill.service;

import android.widget.ImageView;

public interface IWMLImageService {
    /** Shows the image of the url (a file or web url) in the view. */
    void setImageUrl(ImageView view, String url, Object option);
}
