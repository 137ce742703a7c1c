package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mtop SDK's gateway client: one instance an id, building the requests sent to it. */
public class Mtop {

    private static final Map<String, Mtop> INSTANCES = new HashMap<>();

    private final String instanceId;
    public Context context;
    public String ttid;
    private EnvModeEnum envMode = EnvModeEnum.ONLINE;
    private final mtopsdk.mtop.global.MtopConfig config = new mtopsdk.mtop.global.MtopConfig();

    private Mtop(String instanceId, Context context, String ttid) {
        this.instanceId = instanceId;
        this.context = context;
        this.ttid = ttid;
    }

    public static Mtop instance(Context context) {
        return instance("INNER", context, null);
    }

    public static Mtop instance(String instanceId, Context context) {
        return instance(instanceId, context, null);
    }

    public static synchronized Mtop instance(String instanceId, Context context, String ttid) {
        Mtop mtop = INSTANCES.get(instanceId);
        if (mtop == null) {
            mtop = new Mtop(instanceId, context, ttid);
            INSTANCES.put(instanceId, mtop);
        } else if (mtop.context == null && context != null) {
            mtop.context = context;
        }
        return mtop;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return new MtopBuilder(this, request, ttid);
    }

    /**
     * Builds a request from a data object: its API name, version and session flag are read from
     * its fields (API_NAME or apiName, VERSION or apiVersion, NEED_SESSION or needSession).
     */
    public MtopBuilder build(IMTOPDataObject object, String ttid) {
        MtopRequest request = new MtopRequest();
        request.setApiName((String) field(object, "API_NAME", "apiName"));
        request.setVersion((String) field(object, "VERSION", "apiVersion"));
        Object needSession = field(object, "NEED_SESSION", "needSession");
        request.setNeedSession(Boolean.TRUE.equals(needSession));
        request.setData("{}");
        return build(request, ttid);
    }

    private static Object field(Object object, String... names) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (String name : names) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(object);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return null;
    }

    /** Logs the session out. This stand-in keeps no session of its own, so there is nothing to clear. */
    public void v() {
    }

    /** Switches the gateway environment. */
    public Mtop K(EnvModeEnum envMode) {
        this.envMode = envMode;
        return this;
    }

    public EnvModeEnum getEnvMode() {
        return envMode;
    }

    /** This instance's settings. */
    public mtopsdk.mtop.global.MtopConfig i() {
        return config;
    }

    /** The sessions of other accounts signed in beside the app's, by their name: sid and user id. */
    public final Map<String, String[]> accountSessions = new HashMap<>();

    /** Signs another account's session in under a name. */
    public void y(String name, String sid, String userId) {
        accountSessions.put(name, new String[]{sid, userId});
    }

    /** Signs the named account's session out. */
    public void w(String name) {
        accountSessions.remove(name);
    }
}
