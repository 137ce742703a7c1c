package anet.channel.strategy;

/**
 * Stand-in for the network SDK's HTTP DNS: there is no HTTP DNS server here, so no host has an
 * address from it and callers use the host name as it is.
 */
public class HttpDnsAdapter {
    public static String getIpByHttpDns(String host) {
        return null;
    }
}
