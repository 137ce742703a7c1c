/*
 * Stands in for a WindowManagerImpl by wrapping another WindowManager. Every add, layout update
 * and removal is reported to the viewDelegate object first and then forwarded to the wrapped
 * manager, and the default display also comes from the wrapped manager. Failures in either step
 * are printed and swallowed, so if the delegate throws, the wrapped manager never sees the call
 * and the caller gets no error.
 */
package com.tmall.wireless.windowhook.hook;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;

import com.microsoft.clarity.dm0.i;

public class SuperWindowManagerImplProxy extends WindowManagerImpl {

    public final WindowManager wrappedManager;
    public i viewDelegate = new i();

    public SuperWindowManagerImplProxy(WindowManager windowManager, String fieldName) {

        wrappedManager = windowManager;
    }

	public SuperWindowManagerImplProxy(WindowManager manager, Context parentContext) {

		super(parentContext);

		wrappedManager = manager;
	}

    public SuperWindowManagerImplProxy(WindowManager manager) {

        // Passing the wrapped manager's display to the superclass binds this instance to the same
        // display as the manager it wraps.
        super(manager.getDefaultDisplay());

        wrappedManager = manager;
    }

    @Override
    public Display getDefaultDisplay() {

        return wrappedManager.getDefaultDisplay();
    }

    @TargetApi(value = Build.VERSION_CODES.KITKAT)
    @Override
    public void removeView(View view) {

        // removeView and removeViewImmediate differ only in which wrapped method the MethodCaller
        // invokes, so both share removeViewAndRun's delegate-then-forward order.
        removeViewAndRun(view, new MethodCaller() {

            @Override
            public void call(View theView) {

                wrappedManager.removeView(theView);
            }
        });
    }

    @TargetApi(value = Build.VERSION_CODES.KITKAT)
    @Override
    public void removeViewImmediate(View view) {

        removeViewAndRun(view, new MethodCaller() {

            @Override
            public void call(View theView) {

                wrappedManager.removeViewImmediate(theView);
            }
        });
    }

    // Unregisters the view from the delegate, then lets the caller remove it from the wrapped manager.
    @TargetApi(value = Build.VERSION_CODES.KITKAT)
    public final void removeViewAndRun(View view, MethodCaller caller) {

        try {

            viewDelegate.removeView(view);
            caller.call(view);
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
	public void addView(View view, ViewGroup.LayoutParams layoutParams) {

        try {

            viewDelegate.addView(view, layoutParams);
            wrappedManager.addView(view, layoutParams);
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    @Override
	public void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {

        try {

            viewDelegate.updateViewLayout(view, layoutParams);
            wrappedManager.updateViewLayout(view, layoutParams);
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * The token goes straight to the wrapped manager, bypassing the delegate. That manager must be
     * a WindowManagerImpl or the cast throws ClassCastException.
     */
    @Override
	public void setDefaultToken(IBinder token) {

        ((WindowManagerImpl) wrappedManager).setDefaultToken(token);
    }

    /**
     * Callback that performs the actual removal on the wrapped manager once the delegate has been
     * updated.
     */
    public interface MethodCaller {

        void call(View theView);
    }
}
