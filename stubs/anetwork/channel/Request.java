// Stand-in for the network SDK (anetwork.channel): a request's address, headers and timeouts.
package anetwork.channel;

import java.net.URI;
import java.util.Map;

public interface Request {
    URI getURI();

    Map<String, String> getHeaders();

    void addHeader(String name, String value);

    int getConnectTimeout();

    void setConnectTimeout(int millis);

    int getReadTimeout();

    void setReadTimeout(int millis);
}
