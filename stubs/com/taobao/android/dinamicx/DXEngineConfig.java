package com.taobao.android.dinamicx;

/**
 * Stand-in for DinamicX's engine settings: the business name an engine serves and its downgrade type.
 */
public class DXEngineConfig {

    public final String bizType;

    public final int downgradeType;

    DXEngineConfig(Builder builder) {
        this.bizType = builder.bizType;
        this.downgradeType = builder.downgradeType;
    }

    public static class Builder {

        String bizType;

        int downgradeType;

        public Builder(String bizType) {
            this.bizType = bizType;
        }

        public Builder x(int downgradeType) {
            this.downgradeType = downgradeType;
            return this;
        }

        public Builder withDowngradeType(int downgradeType) {
            return x(downgradeType);
        }

        public DXEngineConfig build() {
            return new DXEngineConfig(this);
        }
    }
}
