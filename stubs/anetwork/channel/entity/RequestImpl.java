package anetwork.channel.entity;

import java.net.URI;

/** Stand-in for the network SDK's request description: the URI a request goes to. */
public class RequestImpl {

    private URI uri;

    public RequestImpl() {
    }

    public RequestImpl(URI uri) {
        this.uri = uri;
    }

    public URI getURI() {
        return uri;
    }
}
