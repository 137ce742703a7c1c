// Stand-in for the file downloader SDK (com.taobao.downloader): where a request's files go.
package com.taobao.downloader.request;

public class Param {
    public String fileStorePath;
    public String bizId;
}
