package anetwork.channel.entity;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the network SDK's request description: the URI a request goes to, its headers and timeouts. */
public class RequestImpl implements anetwork.channel.Request {

    private URI uri;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int connectTimeout;
    private int readTimeout;

    public RequestImpl() {
    }

    public RequestImpl(URI uri) {
        this.uri = uri;
    }

    public URI getURI() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }
}
