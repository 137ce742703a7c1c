package com.global.seller.center.onboarding.api.bean;

import java.io.Serializable;

/** The seller's onboarding to-do, as the server sends it. */
public class TodoData implements Serializable {
}
