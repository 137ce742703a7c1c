// Stand-in for the IM SDK's session data source (com.taobao.message): its listeners hear the
// session events posted to it (the stand-in's session list posts none of its own).
package com.taobao.message.ripple.datasource;

import com.taobao.message.common.inter.service.event.EventChannelSupport;

public class SessionDatasource extends EventChannelSupport {
}
