package com.taobao.living.api;

/**
 * Stand-in for the live push SDK's constants: roles, push modes, video definitions and the engine
 * and network states its listeners are told.
 */
public class TBConstants {

    public enum Role {
        ANCHOR, FANS
    }

    public enum PushStreamMode {
        MODE_RTMP
    }

    public enum VideoDefinition {
        StandardDefinition, HighDefinition
    }

    /** The engine's states, in the order a live goes through them. */
    public enum TBMediaSDKState {
        TBMediaSDKStateInited, TBMediaSDKStatePreviewing, TBMediaSDKStateConnecting, TBMediaSDKStateStarted,
        TBMediaSDKStateEnded, TBMediaSDKStateError
    }

    public enum TBMediaSDKNetworkStauts {
        TBMediaSDKNetworkWorse, TBMediaSDKNetworkBad, TBMediaSDKNetworkNormal, TBMediaSDKNetworkGood
    }
}
