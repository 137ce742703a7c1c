package com.zalnotra.live.powermsg;

/**
 * Where the live screens register for the messages of the live message channel.
 */
public interface MessageReceiver {
    void registerListener(MessageReceiverImpl.OnPowerMessageListener listener);

    void unregisterListener(MessageReceiverImpl.OnPowerMessageListener listener);
}
