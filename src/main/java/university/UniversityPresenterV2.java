package university;

/** The seller-university content follows the signed-in account: bound on login, unbound on logout or switch. */
public class UniversityPresenterV2 {
    private static final UniversityPresenterV2 INSTANCE = new UniversityPresenterV2();
    private String boundUserId;

    public static UniversityPresenterV2 getInstance() {
        return INSTANCE;
    }

    public synchronized void bindAccount(String userId) {
        boundUserId = userId;
    }

    public synchronized void unbindAccount(String userId) {
        if (userId != null && userId.equals(boundUserId)) {
            boundUserId = null;
        }
    }
}
