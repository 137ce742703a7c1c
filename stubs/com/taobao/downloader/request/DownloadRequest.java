// Stand-in for the file downloader SDK (com.taobao.downloader): the files of one download.
package com.taobao.downloader.request;

import java.util.ArrayList;
import java.util.List;

public class DownloadRequest {
    public Param downloadParam = new Param();
    public List<Item> downloadList = new ArrayList<>();
}
