/*
 * Receives a request's outcome: success with the response text, or fail with a message.
 */
package com.alibaba.androidimonkey.net;

public interface INetworkCallback {
    void success(String response);
    void fail(String msg);
}
