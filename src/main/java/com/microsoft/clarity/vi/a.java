package com.microsoft.clarity.vi;

/**
 * The key a view or page registers under for the festival skin: a group code, and for one view of
 * a group the group's code with the view's own part. Keys with the same code are equal.
 */
public class a {
    public static final a b = new a("titleBar");
    public static final a e = new a("homeCampaign");
    public static final a f = new a("homeDashboard");
    public static final a g = new a("homeTitle");
    public static final a i = new a("homeStoreManagement");
    public static final a j = new a("homeCampaignItem");
    public static final a k = new a("qapPage");

    public final String code;

    public a(String code) {
        this.code = code;
    }

    public a(a group, String part) {
        this(group.code + "_" + part);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a && ((a) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
