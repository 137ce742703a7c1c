// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's upload of a mini app's log file.
package com.taobao.windmill.service;

import android.content.Context;

public interface IWMLUploadLogService {
    void uploadLogFile(Context context, String reason);
}
