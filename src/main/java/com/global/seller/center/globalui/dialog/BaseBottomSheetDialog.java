/*
 * Bottom sheet base that serves as its own ViewModelStoreOwner, SavedStateRegistryOwner and
 * lifecycle owner, and forwards loading requests to the host activity and toasts to ToastHelper.
 * Each instance carries a random identifier, dialogWho, which getViewModelStore and onStop pass to
 * a holder built from the nearest ViewModelStoreOwner in the context chain. The identifier is
 * saved with the instance state and read back in onCreate and onRestoreInstanceState, so a
 * recreated dialog passes the same string. onStart moves the lifecycle to RESUMED and onStop to
 * CREATED.
 */
package com.global.seller.center.globalui.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.global.seller.center.globalui.base.LoadingHost;
import com.global.seller.center.globalui.base.ToastHost;
import com.global.seller.center.middleware.track.UTTrackHost;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.le.e;
import com.microsoft.clarity.zi.b;

import java.util.UUID;

public class BaseBottomSheetDialog extends BottomSheetDialog implements LoadingHost, ToastHost, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {

    /**
     * Bundle key under which dialogWho is written and read back.
     */
    public final static String KEY_DIALOG_WHO = "key_dialog_who";
    /**
     * Starts as a fresh random UUID and is replaced by the saved value when the dialog is
     * restored.
     */
    @NonNull
    public String dialogWho = UUID.randomUUID().toString();
    /**
     * Built in the constructor from the context's ViewModelStoreOwner when one exists, otherwise
     * created standalone.
     */
    public final e viewModelStoreHolder;

    /**
     * Null until getDefaultViewModelProviderFactory builds and caches it.
     */
    public ViewModelProvider.Factory defaultViewModelFactory;
    public SavedStateRegistryController savedStateRegistryController;

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Prefers the activity set as owner; otherwise returns whatever b.a yields for the dialog's
     * context, which may be null.
     */
    @Nullable
    public Activity getHostActivity() {
        Activity activity = getOwnerActivity();
        if (activity != null) {
            return activity;
        }
        return b.a(getContext());
    }

    /**
     * Returns null unless the host activity implements UTTrackHost.
     */
    public String getTrackPageName() {
        Activity activity = getHostActivity();
        if (activity instanceof UTTrackHost) {
            return ((UTTrackHost) activity).getUTPageName();
        }
        return null;
    }

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Searched from the constructor argument; null is possible, for example with a plain
        // application context.
        ViewModelStoreOwner storeOwner = findViewModelStoreOwner(context);
        if (storeOwner != null) {
            viewModelStoreHolder = e.b(storeOwner.getViewModelStore());
        } else {
            viewModelStoreHolder = new e();
        }

        // Created in the constructor so the registry already exists when onCreate calls
        // performRestore.
        savedStateRegistryController = SavedStateRegistryController.create(this);
        defaultViewModelFactory = null;
    }

    /**
     * Unwraps ContextWrapper layers until one implements ViewModelStoreOwner, returning null on
     * reaching a context that is neither, or on a null argument. Example: a ContextThemeWrapper
     * around a ComponentActivity yields the activity on the second pass.
     */
    public final ViewModelStoreOwner findViewModelStoreOwner(Context context) {
        do {
            // The owner check comes before the ContextWrapper branch because activities are
            // themselves ContextWrappers; the other order would unwrap past the owner.
            if (context instanceof ViewModelStoreOwner) {
                return (ViewModelStoreOwner) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        } while (context != null);
        return null;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // The result depends on the current dialogWho, which changes when saved state is restored.
        return viewModelStoreHolder.c(dialogWho);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return com.microsoft.clarity.f1.b.a(this);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built on first request and reused afterwards.
        if (defaultViewModelFactory == null) {
            Context context = getContext().getApplicationContext();
            Application application = null;
            // Unwraps from the application context until an Application appears; if none does, the
            // factory is built with a null application.
            while (context instanceof ContextWrapper) {
                if (context instanceof Application) {
                    application = (Application) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The dialog itself supplies the SavedStateRegistry the factory uses.
            defaultViewModelFactory = new SavedStateViewModelFactory(application, this);
        }
        return defaultViewModelFactory;
    }

    @Override
    public void showLoading() {
        // Each loading method does nothing when there is no host activity or it does not implement
        // LoadingHost.
        Activity hostActivity = getHostActivity();
        if (hostActivity instanceof LoadingHost) {
            ((LoadingHost) hostActivity).showLoading();
        }
    }

    @Override
    public void hideLoading(boolean immediately) {
        Activity hostActivity = getHostActivity();
        if (hostActivity instanceof LoadingHost) {
            ((LoadingHost) hostActivity).hideLoading(immediately);
        }
    }

    @Override
    public void hideLoading() {
        Activity hostActivity = getHostActivity();
        if (hostActivity instanceof LoadingHost) {
            ((LoadingHost) hostActivity).hideLoading();
        }
    }

    @Override
    public boolean isShowLoading() {
        Activity hostActivity = getHostActivity();
        if (hostActivity instanceof LoadingHost) {
            return ((LoadingHost) hostActivity).isShowLoading();
        }
        // With no LoadingHost activity, loading is reported as not shown.
        return false;
    }

    @Override
    public boolean isParentShowLoading() {
        // Same answer as isShowLoading, since the loading state lives in the host activity.
        return isShowLoading();
    }

    /**
     * The dialog's own lifecycle: resumed while it shows, stopped once it closes.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Jumps straight to RESUMED; LifecycleRegistry brings observers through CREATED and
        // STARTED on the way.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @NonNull
    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores before super.onCreate so anything built during creation can already read its
        // saved state.
        savedStateRegistryController.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default keeps the current UUID when the bundle holds no saved identifier.
            dialogWho = savedInstanceState.getString(KEY_DIALOG_WHO, this.dialogWho);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Also read here because the bundle can arrive through this path; a missing key again
        // keeps the current value.
        dialogWho = savedInstanceState.getString(KEY_DIALOG_WHO, dialogWho);
    }

    @NonNull
    @Override
    public Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();
        // Stored in the same bundle as the superclass state so both restore paths can find it.
        outState.putString(KEY_DIALOG_WHO, dialogWho);
        // Registry providers write into this bundle, which onCreate later hands to performRestore.
        savedStateRegistryController.performSave(outState);
        return outState;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The holder is called with the current identifier on every stop, and a later show of the
        // same instance keeps that identifier.
        viewModelStoreHolder.a(dialogWho);
        // ON_STOP moves the registry from RESUMED down to CREATED, so observers also receive
        // ON_PAUSE first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void showToast(CharSequence message) {
        // message must not be null, since toString() is called on it first.
        ToastHelper.showToast(getContext(), message.toString());
    }

    @Override
    public void showToast(int messageRes) {
        ToastHelper.showToast(getContext(), messageRes);
    }
}
