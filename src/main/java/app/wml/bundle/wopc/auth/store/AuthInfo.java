package app.wml.bundle.wopc.auth.store;

import java.util.List;

/** The scopes the user granted an app in one authorization. */
public class AuthInfo {
    public final List<String> scopes;

    public AuthInfo(List<String> scopes) {
        this.scopes = scopes;
    }
}
