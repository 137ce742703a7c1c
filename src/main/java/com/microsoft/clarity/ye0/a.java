package com.microsoft.clarity.ye0;

/** The session a request is signed with: session id (a), user id (b) and nick (c). */
public class a {
    public String a;
    public String b;
    public String c;
}
