package com.global.seller.center.onboarding.singpass;

/**
 * The national digital-ID service's sign-in settings for one seller type, as the server gives them:
 * the service's endpoints, this app's client, and the parameters of an individual (scope, purpose id,
 * code challenge) or a corporate (state, purpose, attributes) request.
 */
public class SingpassConfigBean {
    public String issuer;
    public String authorizationEndpoint;
    public String tokenEndpoint;
    public String clientId;
    public String scope;
    public String purposeId;
    public String codeChallenge;
    public String codeChallengeMethod;
    public String state;
    public String purpose;
    public String attributes;
    public String sellerType;
    public String redirectUri;
}
