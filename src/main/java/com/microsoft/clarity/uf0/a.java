package com.microsoft.clarity.uf0;

/**
 * The head image of a user of the live rooms, by the user's id: none here, so the avatar shows its
 * placeholder.
 */
public class a {

    public static String a(long userId) {
        return null;
    }
}
