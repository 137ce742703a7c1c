package com.global.seller.center.filebroker.entity;

/** One uploaded file: url where it can be fetched, fileName its name there. */
public class FileBrokerUploadResult {
    public String url;
    public String fileName;
}
