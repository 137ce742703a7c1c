// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.ucc;

import java.util.Map;

/** a: the account call failed (site, code, message); b: it succeeded with its results. */
public interface UccCallback {
    void a(String site, int code, String message);

    void b(String site, Map results);
}
