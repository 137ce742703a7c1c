package com.taobao.phenix.intf;

/** Stand-in for the Phenix image library: load(url) builds a request, handed on to universal-image-loader. */
public class Phenix {

    private static final Phenix INSTANCE = new Phenix();

    public static Phenix instance() {
        return INSTANCE;
    }

    public Phenix with(android.content.Context context) {
        return this;
    }

    public PhenixCreator load(String url) {
        return new PhenixCreator(url);
    }

    private final Builder memCache = new Builder();
    private final Builder bytesPool = new Builder();

    /** The memory cache settings; universal-image-loader keeps its own cache, so they are only held. */
    public Builder memCacheBuilder() {
        return memCache;
    }

    public Builder bytesPoolBuilder() {
        return bytesPool;
    }

    /** Ends the set-up: requests go to universal-image-loader from the first load on. */
    public void build() {
    }

    public static class Builder {
        public int maxSize;

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
