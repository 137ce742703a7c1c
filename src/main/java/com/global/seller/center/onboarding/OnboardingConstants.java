package com.global.seller.center.onboarding;

public final class OnboardingConstants {
    public static final String TODO_TYPE_ADDRESS = "address";
    public static final String TODO_TYPE_PRODUCT = "product";
    public static final String TODO_TYPE_DOCUMENT = "id";
    public static final String TODO_TYPE_BANK = "bank";
    public static final String TODO_TYPE_DOCUMENT_BANK = "idbank";

    public static final String KEY_TODO_TYPE = "key_todo_type";

    public static final String KEY_SELLER_TYPE = "key_seller_type";

    /** Tracking id of the national digital-ID verification page. */
    public static final String SPM = "a211g0.singpass";

    /** The page an onboarding upload event comes from. */
    public static final String TYPE = "onboarding";
    /** The document kind of a file the seller picks or photographs. */
    public static final int SOURCE_TYPE = 1;
    /** The file the camera writes a document photo to. */
    public static final String CAMERA_PHOTO_PATH = new java.io.File(System.getProperty("java.io.tmpdir"), "onboarding_camera.jpg").getPath();

}
