/*
 * Restarts this activity once on resume when restartPending is set, by starting a fresh instance
 * and finishing the current one.
 */
package com.sc.lazada.app;

import android.content.Intent;

import com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity;

public class PlayCoreMissingSplitsActivityForL extends PlayCoreMissingSplitsActivity {

    public boolean restartPending = false;

    @Override
    public void onResume() {
        super.onResume();

        if(restartPending){
            // The flag is cleared before the restart so the new resume doesn't loop.
            restartPending = false;
            Intent intent = new Intent(this, PlayCoreMissingSplitsActivityForL.class);
            startActivity(intent);
            finish();
        }

    }

}
