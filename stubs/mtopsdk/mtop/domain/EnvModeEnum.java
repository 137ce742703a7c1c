package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's gateway environment. */
public enum EnvModeEnum {
    ONLINE, PREPARE, TEST, TEST_SANDBOX
}
