package com.sc.lazada.addproduct.view.productlisting.callback;

/** Result of a title translation: whether it worked, the translated text and the error message. */
public interface IMultiLanguageCallback {
    void obtainMultiLanguage(boolean success, String value, String errorMsg);
}
