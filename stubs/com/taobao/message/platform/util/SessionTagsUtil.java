// Stand-in for the IM SDK's session tag helper (com.taobao.message): the colour tag codes a
// conversation carries in its session data ("tags", comma separated), or null.
package com.taobao.message.platform.util;

import java.util.Map;

public class SessionTagsUtil {
    public static String geConversationTagColorBySessionData(Map<String, ?> sessionData) {
        Object tags = sessionData == null ? null : sessionData.get("tags");
        return tags == null ? null : String.valueOf(tags);
    }
}
