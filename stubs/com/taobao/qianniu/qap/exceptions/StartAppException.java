// Stand-in for the QAP plugin engine (com.taobao.qianniu.qap): a plugin page could not be started.
package com.taobao.qianniu.qap.exceptions;

public class StartAppException extends Exception {
    public StartAppException(String message) {
        super(message);
    }
}
