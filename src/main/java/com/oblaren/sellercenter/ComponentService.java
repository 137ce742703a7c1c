/*
 * Registers a component service with ARouter at /app/component, reusing DefaultComponentService
 * behavior and adding only the business code.
 */
package com.oblaren.sellercenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.business.dynamic.framework.component.DefaultComponentService;
import com.global.seller.center.foundation.router.service.component.IComponentService;

@Route(path = "/app/component")
public class ComponentService extends DefaultComponentService implements IComponentService {

    @Override
    public String getBizCode() {
        // The constant code is returned on every call, with no state involved.
        return "oblaren";
    }
}
