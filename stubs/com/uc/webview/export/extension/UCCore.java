// Stand-in for the UC web core (com.uc.webview.export): the core's settings. The web views here are Android's,
// which load through their own network, so a third network set here is kept and not used.
package com.uc.webview.export.extension;

import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.INetworkDecider;

public class UCCore {
    private static INetwork thirdNetwork;
    private static INetworkDecider decider;

    public static void setThirdNetwork(INetwork network, INetworkDecider networkDecider) {
        thirdNetwork = network;
        decider = networkDecider;
    }
}
