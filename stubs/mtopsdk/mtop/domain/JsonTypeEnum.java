package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's reply JSON flavour. */
public enum JsonTypeEnum {
    JSON, ORIGINALJSON
}
