package com.microsoft.clarity.jb;

/**
 * A company's documents of the wallet activation's second step, as the step reply names them.
 */
public class a {
    public String idOfAuthorizedPersonDocument;
    public String businessAddress;
    public String articlesOfIncorporation;
    public String registrationCertificate;
    public String secondaryLicense;
    public String taxPayerId;

    public String a() {
        return idOfAuthorizedPersonDocument;
    }

    public String b() {
        return businessAddress;
    }

    public String c() {
        return articlesOfIncorporation;
    }

    public String d() {
        return registrationCertificate;
    }

    public String e() {
        return secondaryLicense;
    }

    public String f() {
        return taxPayerId;
    }
}
