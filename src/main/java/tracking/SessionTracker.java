package tracking;

/** The user id that tracked events are reported under. */
public class SessionTracker {
    private static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
