// Stand-in for the IM SDK's conversation code (com.taobao.message): which conversation a page
// shows, handed to a page in its arguments.
package com.taobao.message.common.code;

import java.io.Serializable;

public class Code implements Serializable {
}
