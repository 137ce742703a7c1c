package com.global.seller.center.onboarding;

public final class OnboardingConstants {
    public static final String TODO_TYPE_ADDRESS = "address";
    public static final String TODO_TYPE_PRODUCT = "product";
    public static final String TODO_TYPE_DOCUMENT = "id";
    public static final String TODO_TYPE_BANK = "bank";
    public static final String TODO_TYPE_DOCUMENT_BANK = "idbank";

    public static final String KEY_TODO_TYPE = "key_todo_type";

    public static final String KEY_SELLER_TYPE = "key_seller_type";

}
