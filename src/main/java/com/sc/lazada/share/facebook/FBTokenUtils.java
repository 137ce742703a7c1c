package com.sc.lazada.share.facebook;

/**
 * The Facebook token the server holds for the seller. The binding belongs to the Facebook sign-in,
 * a stand-in here (stubs/com/facebook): the server holds none, so the session is not bound.
 */
public class FBTokenUtils {

    public static void getTokenFromServer() {
        FacebookMgr.getInstance().setBoundToServer(false);
    }
}
