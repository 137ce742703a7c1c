/*
 * Declares GET and POST requests that deliver their outcome to an INetworkCallback instead of
 * returning it.
 */
package com.alibaba.androidimonkey.net;

public interface INetwork {
    void get(String url, INetworkCallback netwokCallback);
    void post(String url, String body, INetworkCallback netwokCallback);
}
