package com.global.seller.center.filebroker.entity;

/** An uploaded file: the URL it can be fetched from. */
public class FileBrokerUploadResult {
    public String url;
}
