package com.taobao.android.pissarro.album.entities;

/**
 * Stand-in for the Pissarro image SDK's album entity: the id under which the album loaders list the
 * "All" album, every bucket's images together.
 */
public class MediaAlbums {
    public static final String All_BUCKET_ID = "-1";
}
