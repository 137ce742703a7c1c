package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sc.lazada.notice.NoticeService;

import java.util.Map;

/**
 * The notice module's services by interface.
 */
public class ARouter$$Providers$$notice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.message.INoticeService", RouteMeta.build(RouteType.PROVIDER, NoticeService.class, "/notice/service", "notice", null, -1, -2147483648));
  }
}
