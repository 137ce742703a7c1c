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
}
