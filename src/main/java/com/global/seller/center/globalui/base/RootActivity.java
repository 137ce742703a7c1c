/*
 * Sets the activity as its LayoutInflater's Factory2 before super.onCreate. Views inflated for
 * this activity then go first through AppCompat's onCreateView and, when that returns null,
 * through f.a with the tag name.
 */
package com.global.seller.center.globalui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.clarity.ie.f;

public class RootActivity extends AppCompatActivity {
    private void installViewFactory() {
        LayoutInflater lf = LayoutInflater.from(this);
        // An inflater accepts a factory only once; if one is already set, it is kept and this
        // activity's onCreateView is not used for inflation.
        if (lf.getFactory() == null) {
            lf.setFactory2(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the factory check happens before the superclass's own
        // setup.
        installViewFactory();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = super.onCreateView(parent, name, context, attrs);
        // Null means the superclass did not create the view for this tag, so the tag name, context
        // and attributes go to f.a.
        if (view == null) {
            view = createView(parent, name, context, attrs);
        }
        return view;
    }

    private View createView(View parent, String name, Context context, AttributeSet attrs) {
        return f.a(name, context, attrs);
    }
}
