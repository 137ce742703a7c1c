package com.taobao.accs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ACCS push channel's client (see TaoBaseService): one client per tag, holding
 * which service class takes each service id's data.
 */
public class ACCSClient {
    private static final Map<String, ACCSClient> CLIENTS = new HashMap<>();
    public final Map<String, String> services = new HashMap<>();

    public static synchronized ACCSClient getAccsClient(String tag) throws AccsException {
        if (tag == null) {
            throw new AccsException("no client tag");
        }
        ACCSClient client = CLIENTS.get(tag);
        if (client == null) {
            client = new ACCSClient();
            CLIENTS.put(tag, client);
        }
        return client;
    }

    public void registerSerivce(String serviceId, String serviceClassName) {
        services.put(serviceId, serviceClassName);
    }
}
