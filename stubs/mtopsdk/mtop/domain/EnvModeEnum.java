package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's gateway environment, with its code. */
public enum EnvModeEnum {
    ONLINE(0), PREPARE(1), TEST(2), TEST_SANDBOX(3);

    private final int envMode;

    EnvModeEnum(int envMode) {
        this.envMode = envMode;
    }

    public int getEnvMode() {
        return envMode;
    }
}
