package com.global.seller.center.print.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Keeps a print document (HTML) in a private file, to be read back by name.
 */
public interface IPrintService extends IProvider {

    String saveHtmlStr2File(String htmlStr);

    String getHtmlStrFromFile(String fileName);
}
