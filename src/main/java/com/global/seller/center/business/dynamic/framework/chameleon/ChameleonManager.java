/*
 * Creates one template engine wrapper for the "home" domain, loads a preset template configuration
 * into it, and exposes that wrapper, its DX engine and a lookup of templates by name. The
 * constructor runs initChameleon first, so chameleon and dxEngine are set before the other init
 * steps run.
 */
package com.global.seller.center.business.dynamic.framework.chameleon;

import androidx.annotation.Nullable;

import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.ChameleonInitializer;
import com.taobao.android.dinamicx.n0_2;

public class ChameleonManager {

    public Chameleon chameleon;
    public n0_2 dxEngine;

    public ChameleonManager() {
        initChameleon();
        initListeners();
        initTracking();
        initOptions();
    }

    public final void initOptions(){

    }

    public final void initListeners(){

    }

    public final void initTracking(){

    }

    public final void initChameleon() {
        // The initializer is started before the Chameleon is constructed.
        ChameleonInitializer.start();
        chameleon = new Chameleon("home");
        // The preset configuration is an inline JSON string that maps template keys to a name, a
        // version and an archive location. It is applied before the engine is read.
        chameleon.setPresetTemplateConfiguration("{\"configurationVersion\":\"25051700\",\"templateConfiguration\":{\"all\":{\"home_sponsored_card_v202503\":{\"name\":\"homepage_sponsored_card\",\"version\":22,\"url\":\"https://templates.example/l_pub/homepage_sponsored_card/1747385991403/homepage_sponsored_card.zip\"},\"sponsored_suggestion_card\":{\"name\":\"homepage_sponsored_advice_smax_layout\",\"version\":18,\"url\":\"https://templates.example/l_pub/homepage_sponsored_advice_smax_layout/1747385991205/homepage_sponsored_advice_smax_layout.zip\"},\"sponsored_suggestion_sd_card\":{\"name\":\"homepage_sponsored_advice_sd_layout\",\"version\":13,\"url\":\"https://templates.example/l_pub/homepage_sponsored_advice_sd_layout/1747385990999/homepage_sponsored_advice_sd_layout.zip\"},\"sponsored_smax_promote_success\":{\"name\":\"homepage_sponsored_smax_promote_success_dialog\",\"url\":\"https://templates.example/l_pub/homepage_sponsored_smax_promote_success_dialog/1747385991534/homepage_sponsored_smax_promote_success_dialog.zip\",\"version\":5}}}}");
        // The engine is read after the configuration is set, from the same Chameleon.
        dxEngine = chameleon.getDXEngine();
    }

    public Chameleon getChameleon() {
        return chameleon;
    }

    public n0_2 getDxEngine() {
        return dxEngine;
    }

    @Nullable
    public CMLTemplate getTemplate(String templateName){
        CMLTemplateLocator locator = new CMLTemplateLocator("home", templateName);
        CMLTemplateRequester requester = new CMLTemplateRequester(locator);
        return chameleon.getPotentialTemplate(requester);
    }

}
