/*
 * Exposes DefaultLoginService unchanged through ARouter at /app/login; the subclass adds no
 * members of its own.
 */
package com.oblaren.sellercenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.login.DefaultLoginService;
import com.global.seller.center.foundation.login.api.ILoginService;

@Route(path = "/app/login")
public class LoginService extends DefaultLoginService implements ILoginService {
}
