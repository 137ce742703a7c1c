package com.microsoft.clarity.q10;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.sc.lazada.addproduct.R;

/** Tips of the listing editor. */
public class a {

    /** Tells the seller to check a copied listing before publishing it; OK goes to the listener. */
    public static void a(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.pl_tip_after_clone)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
