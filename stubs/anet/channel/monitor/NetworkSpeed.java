package anet.channel.monitor;

/** Stand-in for the network library's speed classes. */
public enum NetworkSpeed {
    Slow, Fast
}
