package com.global.seller.center.middleware.net;

/** The upload token the sign-up flow asks for; the reply goes to the caller's listener. */
public class SsuUploadToken {
}
