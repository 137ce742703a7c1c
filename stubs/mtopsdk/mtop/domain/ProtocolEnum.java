package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's transport protocol. */
public enum ProtocolEnum {
    HTTP, HTTPSECURE
}
