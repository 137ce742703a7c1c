// Stand-in for the file downloader SDK (com.taobao.downloader): one file to fetch.
package com.taobao.downloader.request;

public class Item {
    public String url;
    public String name;
}
