package com.global.seller.center.middleware.core.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The URL navigator. A route URL (scheme://host/path?query) opens, in this order: the target the
 * program registered for its path (configuration().apply), else the activity whose manifest intent
 * filter takes the URL (ACTION_VIEW in this package); an http(s) URL with no such screen goes to the
 * HTTP observer; any other goes to the not-found observer. The query parameters are also handed on as
 * string extras.
 */
public class Dragon {

    private static final Configuration CONFIGURATION = new Configuration();

    public static Configuration configuration() {
        return CONFIGURATION;
    }

    public static Navigation navigation(Context context, NavUri navUri) {
        return new Request(context, navUri.build());
    }

    public static Navigation navigation(Context context, String url) {
        return new Request(context, Uri.parse(url == null ? "" : url));
    }

    /** The intent of the screen at scheme://host/path, with the bundle as extras; null when none. */
    public static Intent goToTargetActivityIntentNoView(Context context, String path, Bundle bundle, String scheme, String host) {
        Request request = new Request(context, NavUri.get().scheme(scheme).host(host).path(path).build());
        if (bundle != null) {
            request.bundle(bundle);
        }
        return request.getIntent(-1);
    }

    /** The explicit intent of the screen a URL opens, or null when no screen takes it. */
    @Nullable
    static Intent resolve(Context context, Uri uri) {
        Target target = CONFIGURATION.getTarget(uri.getPath());
        if (target != null) {
            return new Intent(context, target.activity).setData(uri);
        }
        Intent view = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(view, 0);
        if (info != null && info.activityInfo != null) {
            return view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return null;
    }

    static class Request implements Navigation, Navigation.Extra {

        private final Context context;
        private Uri uri;
        private final Bundle extras = new Bundle();
        private int flags;
        private boolean flagsSet;
        private Fragment fragment;
        private ActivityResultLauncher<Intent> launcher;
        private ActivityOptionsCompat options;
        private boolean limitH5;

        Request(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public Navigation setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public Navigation setLauncher(@Nullable ActivityResultLauncher<Intent> launch) {
            this.launcher = launch;
            return this;
        }

        @Override
        public Navigation bundle(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }

        @Override
        public Navigation setFlags(int flags) {
            this.flags = flags;
            this.flagsSet = true;
            return this;
        }

        @Override
        public Navigation addFlags(int flags) {
            this.flags |= flags;
            return this;
        }

        @Override
        public Navigation appendQueryParameter(String key, String value) {
            uri = uri.buildUpon().appendQueryParameter(key, value).build();
            return this;
        }

        @Override
        public Navigation setOptions(ActivityOptionsCompat options) {
            this.options = options;
            return this;
        }

        @Override
        public Navigation setOutSideChain() {
            return this;
        }

        @Override
        public boolean hasTarget() {
            return resolve(context, uri) != null;
        }

        @Override
        public Navigation setLimitH5(boolean bLimitH5) {
            this.limitH5 = bLimitH5;
            return this;
        }

        @Override
        public Extra thenExtra() {
            return this;
        }

        /** The request after the request interceptors, or null when one aborts it. */
        @Nullable
        private Uri intercepted() {
            Chain chain = new Chain(uri);
            for (Interceptor interceptor : CONFIGURATION.getRequestInterceptors()) {
                chain = interceptor.intercept(context, chain);
                if (chain == null || !chain.isProceed()) {
                    return null;
                }
            }
            return chain.request();
        }

        @Override
        public Intent getIntent(int requestCode) {
            Uri request = intercepted();
            if (request == null) {
                return null;
            }
            Intent intent = resolve(context, request);
            if (intent == null) {
                String scheme = request.getScheme();
                boolean http = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
                if (http && CONFIGURATION.getH5OrWeexObserver() != null) {
                    intent = CONFIGURATION.getH5OrWeexObserver().onH5OrWeex(context, request, limitH5 || CONFIGURATION.isAllLimitH5());
                } else if (http && CONFIGURATION.getHttpObservers() != null) {
                    intent = CONFIGURATION.getHttpObservers().onHandleURL(context, request.toString());
                } else if (CONFIGURATION.getTargetNotFoundObservers() != null) {
                    intent = CONFIGURATION.getTargetNotFoundObservers().onTargetNotFound(context, request);
                }
                if (intent == null) {
                    return null;
                }
            }
            for (String name : request.getQueryParameterNames()) {
                if (!intent.hasExtra(name)) {
                    intent.putExtra(name, request.getQueryParameter(name));
                }
            }
            intent.putExtras(extras);
            if (flagsSet) {
                intent.setFlags(flags);
            } else {
                intent.addFlags(flags);
            }
            if (!(context instanceof Activity) && fragment == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        @Override
        public void start() {
            startForResult(-1);
        }

        @Override
        public void startForResult(int requestCode) {
            Intent intent = getIntent(requestCode);
            if (intent == null) {
                return;
            }
            try {
                Bundle optionBundle = options == null ? null : options.toBundle();
                if (launcher != null) {
                    launcher.launch(intent, options);
                } else if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, optionBundle);
                } else if (context instanceof Activity && requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode, optionBundle);
                } else {
                    context.startActivity(intent, optionBundle);
                }
            } catch (Exception e) {
                if (CONFIGURATION.getNaviExceptionObserver() != null) {
                    CONFIGURATION.getNaviExceptionObserver().onException(uri, e);
                }
            }
        }

        @Override
        public Extra putBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        @Override
        public Extra putByte(String key, byte value) {
            extras.putByte(key, value);
            return this;
        }

        @Override
        public Extra putShort(String key, short value) {
            extras.putShort(key, value);
            return this;
        }

        @Override
        public Extra putInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        @Override
        public Extra putLong(String key, long value) {
            extras.putLong(key, value);
            return this;
        }

        @Override
        public Extra putFloat(String key, float value) {
            extras.putFloat(key, value);
            return this;
        }

        @Override
        public Extra putDouble(String key, double value) {
            extras.putDouble(key, value);
            return this;
        }

        @Override
        public Extra putCharSequence(String key, CharSequence value) {
            extras.putCharSequence(key, value);
            return this;
        }

        @Override
        public Extra putString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        @Override
        public Extra putBundle(String key, Bundle value) {
            extras.putBundle(key, value);
            return this;
        }

        @Override
        public Extra putParcelable(String key, Parcelable value) {
            extras.putParcelable(key, value);
            return this;
        }

        @Override
        public Extra putSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        @Override
        public Extra putParcelableArrayList(String key, @Nullable ArrayList<? extends Parcelable> value) {
            extras.putParcelableArrayList(key, value);
            return this;
        }

        @Override
        public Extra putStringArrayList(String key, ArrayList<String> value) {
            extras.putStringArrayList(key, value);
            return this;
        }

        @Override
        public Extra putExtras(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
