package com.microsoft.clarity.jb;

/**
 * An individual's identity details of the wallet activation's second step, as the step reply
 * names them.
 */
public class b {
    public String dateOfBirth;
    public String placeOfBirth;
    public String idNo;
    public String permanentAddress;
    public String presentAddress;
    public String idDocument;

    public String a() {
        return dateOfBirth;
    }

    public String b() {
        return placeOfBirth;
    }

    public String c() {
        return idNo;
    }

    public String d() {
        return permanentAddress;
    }

    public String e() {
        return presentAddress;
    }

    public String f() {
        return idDocument;
    }
}
