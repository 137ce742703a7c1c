package com.global.seller.center.chameleon;

import com.global.seller.center.chameleon.template.CMLDXGlobalInitializer;

/**
 * Sets up the Chameleon runtime once, before the first Chameleon instance: the global DinamicX
 * widgets, event handlers, data parsers and abilities.
 */
public class ChameleonInitializer {

    public static void start() {
        CMLDXGlobalInitializer.INSTANCE.init();
    }
}
