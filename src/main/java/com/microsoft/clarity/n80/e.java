package com.microsoft.clarity.n80;

/**
 * A DinamicX template descriptor: a_6 its name, a_7 its version, b_4 its download url.
 */
public class e {

    public String a_6;

    public long a_7;

    public String b_4;

    /**
     * The key a template is cached under: name and version.
     */
    public String c() {
        return a_6 + "_" + a_7;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof e)) {
            return false;
        }
        e other = (e) o;
        return a_7 == other.a_7 && c().equals(other.c()) && String.valueOf(b_4).equals(String.valueOf(other.b_4));
    }

    @Override
    public int hashCode() {
        return c().hashCode();
    }
}
