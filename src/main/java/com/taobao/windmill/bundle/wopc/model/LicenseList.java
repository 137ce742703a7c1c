package com.taobao.windmill.bundle.wopc.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The scopes an app's license lists (the "licenses" of its app info), by name. */
public class LicenseList implements Serializable {
    private final Map<String, Scope> scopes = new LinkedHashMap<>();

    public LicenseList(List<Scope> scopeList) {
        if (scopeList != null) {
            for (Scope scope : scopeList) {
                scopes.put(scope.scopeName, scope);
            }
        }
    }

    public Collection<Scope> getScopes() {
        return scopes.values();
    }

    public Scope getScope(String scopeName) {
        return scopes.get(scopeName);
    }
}
