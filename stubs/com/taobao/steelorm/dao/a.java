package com.taobao.steelorm.dao;

import android.net.Uri;

/** Stand-in for the steel ORM's database handle: the content URI of one account's database. */
public class a {

    public final Uri uri;

    public a(Uri uri) {
        this.uri = uri;
    }
}
