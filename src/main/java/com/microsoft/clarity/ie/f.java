package com.microsoft.clarity.ie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Makes a view of a fully qualified class name from XML, with its (Context, AttributeSet)
 * constructor; null for other names, which the inflater then makes itself.
 */
public final class f {
    private f() {
    }

    public static View a(String name, Context context, AttributeSet attrs) {
        if (name == null || name.indexOf('.') < 0) {
            return null;
        }
        try {
            return (View) Class.forName(name, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
