/*
 * Checked exception, visible only within its package, signalling a cancellation.
 */
package com.global.seller.center.middleware.core.print;

class CancelException extends Exception {

    public CancelException() {
    }

    public CancelException(String message) {
        super(message);
    }
}
