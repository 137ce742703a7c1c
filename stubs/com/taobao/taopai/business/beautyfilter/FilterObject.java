// Stand-in for the media engine's colour filter description (com.taobao.taopai): the colour table's file name in the filter's folder.
package com.taobao.taopai.business.beautyfilter;

public class FilterObject {
    public String table;
}
