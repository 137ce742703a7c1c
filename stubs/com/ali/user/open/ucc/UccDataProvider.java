// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.ucc;

import com.ali.user.open.core.callback.MemberCallback;

/** Gives the account SDK the signed-in user's token for a site. */
public interface UccDataProvider {
    void a(String site, MemberCallback<String> callback);
}
