package anetwork.channel.monitor;

import anet.channel.monitor.NetworkSpeed;

/** Stand-in for the network library's speed monitor: this machine's link has no slow mobile class. */
public class Monitor {
    public static NetworkSpeed getNetSpeed() {
        return NetworkSpeed.Fast;
    }
}
