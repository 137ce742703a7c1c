package com.global.seller.center.middleware.ui.view.popup;

/** Told the name of the album the user picks in the album pop-up. */
public interface AlbumSelectedCallback {
    void onClicked(String albumName);
}
