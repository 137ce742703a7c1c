// Stand-in for the network SDK (anetwork.channel): the answer to a request, its status text or error.
package anetwork.channel;

public interface Response {
    int getStatusCode();

    String getDesc();

    String getError();
}
