/*
 * Immutable result of preparing print data, holding either an array of files or an array of HTML
 * strings. With files, isFile is true and htmls is null; with HTML, isFile is false and files is
 * null. The public constructor used decides which.
 */
package com.sc.lazada.order.detail.protocol;

import java.io.File;

public class PrintDataResult {
    public final boolean isFile;
    public final File[] files;
    public final String[] htmls;

    public PrintDataResult(File[] files) {
        this(true, files, null);
    }

    public PrintDataResult(String[] htmls) {
        this(false, null, htmls);
    }

    private PrintDataResult(boolean isFile, File[] files, String[] htmls) {
        this.isFile = isFile;
        this.files = files;
        this.htmls = htmls;
    }
}
