// Stand-in for the media engine's exception (com.taobao.taopai.exception): a call from a thread other than the queue's.
package com.taobao.taopai.exception;

public class CalledFromWrongThreadException extends RuntimeException {
}
