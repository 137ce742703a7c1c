package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager, which hands the results of its login and share
 * screens on. The stand-in opens no such screen, so no result is its own.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
